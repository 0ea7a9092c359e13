/*
 * Checks that the async toast appears only after the main looper runs it, and that it shows the
 * text on a black background with rounded corners.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.sdk.ads.core.base.manager.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {
    @Test
    public void asyncToastShowsTheTextOnARoundedDarkBackground() {
        AppContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
        ToastUtils.showToastAsync("Ad loaded");
        // Nothing is shown until the posted task runs on the main looper.
        assertNull(ShadowToast.getLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        TextView view = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals("Ad loaded", view.getText().toString());
        GradientDrawable background = (GradientDrawable) view.getBackground();
        assertEquals(Color.BLACK, background.getColor().getDefaultColor());
        // Corners use a radius of 60 with no tolerance.
        assertEquals(60f, background.getCornerRadius(), 0f);
    }
}
