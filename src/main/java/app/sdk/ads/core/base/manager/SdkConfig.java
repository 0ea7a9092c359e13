/*
 * Reads int settings from the app's private SharedPreferences, one file per section, on every
 * call, so later writes are seen; a missing name yields the fallback.
 */
package app.sdk.ads.core.base.manager;

import android.content.Context;

/** The library's settings: one SharedPreferences file a section. */
public class SdkConfig {
    private final Context context;

    public SdkConfig(Context context) {
        this.context = context;
    }

    public int getInt(String section, String name, int fallback) {
        return context.getSharedPreferences(section, Context.MODE_PRIVATE).getInt(name, fallback);
    }
}
