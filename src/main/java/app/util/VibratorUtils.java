/*
 * Vibrates the device once for 200 milliseconds through the system Vibrator service.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Vibrator;

import com.android.lib.string.decrypt.Base64DecryptUtils;

import app.sdk.ads.core.base.manager.AppContextHolder;

public class VibratorUtils {
    public static void vibrate() {
        Context context = AppContextHolder.getInstance().getContext();
        // Runtime permission checks exist only from API 23 (M), so older versions skip the check.
        // Any error from vibrate is swallowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(Base64DecryptUtils.decrypt(new byte[]{}, 198)) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Base64DecryptUtils.decrypt(new byte[]{}, 160));
        if (vibrator != null) {
            try {
                vibrator.vibrate(200L);
            } catch (Throwable unused) {
            }
        }
    }
}
