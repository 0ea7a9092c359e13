/*
 * Singleton that gives the Context stored by AppContextHolder, read on each call, so it is null
 * until init runs.
 */
package com.vivo.mobilead.manager;

import android.content.Context;

import app.sdk.ads.core.base.manager.AppContextHolder;

public class VivoAdHelper {
    private static final VivoAdHelper INSTANCE = new VivoAdHelper();

    public static VivoAdHelper from() {
        return INSTANCE;
    }

    /** The context that the library was started with. */
    public Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }
}
