/*
 * Checks that one init call stores the context, builds a config, raises the initialized flag and
 * lets the ad helper see the same context.
 */
package app.sdk.ads.core.base.manager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.vivo.mobilead.manager.VivoAdHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.StateFlag;

@RunWith(RobolectricTestRunner.class)
public class AppContextHolderTest {
    @Test
    public void startHandsTheContextToTheHolderAndTheAdHelper() {
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the flag first means the later assertion proves this init set it, not a value
        // left from earlier.
        StateFlag.initialized.set(false);
        AppContextHolder.getInstance().init(app);
        assertSame(app, AppContextHolder.getInstance().getContext());
        assertNotNull(AppContextHolder.getInstance().getConfig());
        assertTrue(StateFlag.isInitialized());
        assertSame(app, VivoAdHelper.from().getContext());
    }
}
