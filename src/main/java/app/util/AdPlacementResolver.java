/*
 * Looks up an integer configuration value for an ad placement. The ad type picks which
 * configuration key is read, and 50 is the fallback value.
 */
package app.util;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import app.sdk.ads.core.base.ad.AdType;
import app.sdk.ads.core.base.manager.AppContextHolder;

public class AdPlacementResolver {
    public static int getPosId(AdType adType, String placementId) {
        String key;
        // Native express and native unified ads share one key, and banner and interstitial ads
        // each have their own. Any other type returns 50 without reading configuration, and 50 is
        // also the default passed to getInt.
        switch (adType) {
            case NATIVEEXPRESSAD:
            case NATIVEUNIFIEDAD:
                key = HexDecryptUtils.decrypt(new byte[]{}, 117);
                break;
            case UNIFIED_BANNER:
                key = Base64DecryptUtils.decrypt(new byte[]{}, 0);
                break;
            case UNIFIED_INTERSTITIAL:
                key = HexDecryptUtils.decrypt(new byte[]{}, 35);
                break;
            default:
                return 50;
        }
        return AppContextHolder.getInstance().getConfig().getInt(key, placementId, 50);
    }
}
