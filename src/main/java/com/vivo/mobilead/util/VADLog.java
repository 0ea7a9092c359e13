/*
 * Thin wrappers over the Android log: debug, and error with or without an attached throwable.
 */
package com.vivo.mobilead.util;

import android.util.Log;

public class VADLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
