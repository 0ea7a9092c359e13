/*
 * Holds the app Context and the settings built from it for the whole process. Until init runs,
 * getContext and getConfig return null. init also raises the shared initialized flag. Both fields
 * are volatile, so values set on one thread are seen by readers on other threads.
 */
package app.sdk.ads.core.base.manager;

import android.content.Context;

import app.util.StateFlag;

public class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private volatile Context context;
    private volatile SdkConfig config;

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    /** The start: the embedding app hands the library its Context. */
    public void init(Context context) {
        this.context = context;
        this.config = new SdkConfig(context);
        StateFlag.initialized.set(true);
    }

    public Context getContext() {
        return context;
    }

    public SdkConfig getConfig() {
        return config;
    }
}
