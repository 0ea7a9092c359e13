/*
 * Wraps the Android log; debug text goes through String.format only when arguments are passed, so
 * a bare % is kept.
 */
package app.util;

import android.util.Log;

public class Logger {
    public static void log(String tag, String message, Object... args) {
        Log.d(tag, args.length == 0 ? message : String.format(message, args));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
