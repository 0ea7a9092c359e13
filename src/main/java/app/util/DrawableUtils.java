/*
 * Builds a filled rectangle drawable with one radius for every corner; the alpha, from 0 to 255,
 * is applied to the drawable after its color is set.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableUtils {
    public static Drawable createRoundRect(float radius, int color, int alpha) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        drawable.setAlpha(alpha);
        return drawable;
    }
}
