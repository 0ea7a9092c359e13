/*
 * Checks that vibrate, called without the vibrate permission, returns quietly and leaves the
 * vibrator off.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.sdk.ads.core.base.manager.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class VibratorUtilsTest {
    @Test
    public void withoutThePermissionVibrateReturnsQuietly() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.getInstance().init(app);
        VibratorUtils.vibrate();
        // The vibrator is off, so the call did nothing rather than vibrate.
        assertFalse(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
    }
}
