package app.sdk.ads.core.base.ad;

/**
 * Lists the four ad kinds; placement id lookups take one as their key.
 */
public enum AdType {
    NATIVEEXPRESSAD,
    NATIVEUNIFIEDAD,
    UNIFIED_BANNER,
    UNIFIED_INTERSTITIAL
}
