/*
 * Shows a short, centred toast built from a custom text view on the AppContextHolder context.
 * showToast and showToastNow show it at once, while showToastAsync hands it to ThreadRunner.post.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import app.sdk.ads.core.base.manager.AppContextHolder;

public class ToastUtils {

    public static void showToast(String text) {
        showToastNow(text);
    }

    public static void showToastAsync(final String text) {
        ThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any Throwable from building or showing the toast is swallowed inside the
                    // posted Runnable, so a failing toast does not reach whatever runs it.
                    ToastUtils.showToast(text);
                } catch (Throwable unused) {
                }
            }
        });
    }

    public static Toast createToast(String text) {
        Context context = AppContextHolder.getInstance().getContext();
        TextView textView = new TextView(context);
        textView.setText(text);
        // Padding is 20dp left and right and 12dp top and bottom. DensityUtils converts these to
        // pixels for the context's screen density.
        textView.setPadding(DensityUtils.dp2px(context, 20), DensityUtils.dp2px(context, 12), DensityUtils.dp2px(context, 20), DensityUtils.dp2px(context, 12));
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        textView.setBackgroundDrawable(DrawableUtils.createRoundRect(60.0f, Color.BLACK, 100));
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(textView);
        return toast;
    }

    public static void showToastNow(String text) {
        Toast toast = createToast(text);
        // The duration is set to LENGTH_SHORT just before show, since createToast leaves it at the
        // default.
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
