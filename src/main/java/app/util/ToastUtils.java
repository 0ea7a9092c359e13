package app.util;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import app.sdk.ads.core.base.manager.AppContextHolder;

public class ToastUtils {

    public static void showToast(String str) {
        showToastNow(str);
    }

    public static void showToastAsync(final String str) {
        ThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ToastUtils.showToast(str);
                } catch (Throwable th) {
                }
            }
        });
    }

    public static Toast createToast(String str) {
        Context context = AppContextHolder.getInstance().getContext();
        TextView textView = new TextView(context);
        textView.setText(str);
        textView.setPadding(DensityUtils.dp2px(context, 20), DensityUtils.dp2px(context, 12), DensityUtils.dp2px(context, 20), DensityUtils.dp2px(context, 12));
        textView.setTextColor(-1);
        textView.setTextSize(2, 16.0f);
        textView.setBackgroundDrawable(DrawableUtils.createRoundRect(60.0f, -16777216, 100));
        Toast toast = new Toast(context);
        toast.setGravity(17, 0, 0);
        toast.setView(textView);
        return toast;
    }

    public static void showToastNow(String str) {
        Toast createToast = createToast(str);
        createToast.setDuration(0);
        createToast.show();
    }
}
