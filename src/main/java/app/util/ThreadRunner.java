/*
 * Queues a task to run later on the main thread's looper.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadRunner {
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
