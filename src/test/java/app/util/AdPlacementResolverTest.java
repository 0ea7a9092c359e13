/*
 * Checks the placement id lookup: the id stored under the placement name in its ad type's section,
 * or 50 when there is none.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.android.lib.string.decrypt.Base64DecryptUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.sdk.ads.core.base.ad.AdType;
import app.sdk.ads.core.base.manager.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class AdPlacementResolverTest {
    @Test
    public void givesThePlacementsIdFromItsAdTypesSectionElse50() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.getInstance().init(app);
        // The section name the test writes banner placements into, decrypted from key 0.
        String bannerSection = Base64DecryptUtils.decrypt(new byte[]{}, 0);
        app.getSharedPreferences(bannerSection, Context.MODE_PRIVATE).edit().putInt("home-banner", 7).commit();
        assertEquals(7, AdPlacementResolver.getPosId(AdType.UNIFIED_BANNER, "home-banner"));
        // A name missing from the section falls back to 50.
        assertEquals(50, AdPlacementResolver.getPosId(AdType.UNIFIED_BANNER, "other-banner"));
        // The same name under another ad type also gives 50, because that type reads its own
        // section.
        assertEquals(50, AdPlacementResolver.getPosId(AdType.UNIFIED_INTERSTITIAL, "home-banner"));
    }
}
