/*
 * Shared executors created once at class load. Each has a thread factory that gives the same fixed
 * name to every thread it creates.
 */
package app.util;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public class ThreadPools {
    public static final ExecutorService cachedPool = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, Base64DecryptUtils.decrypt(new byte[]{}, 158));
        }
    });
    /**
     * commonPool is the same object as cachedPool. Tasks on either share threads, and shutting
     * down one shuts down both.
     */
    public static final ExecutorService commonPool = cachedPool;
    /**
     * Each single-thread executor runs tasks one at a time in submission order. singleThreadPool
     * and backgroundPool are separate queues that do not block each other.
     */
    public static final ExecutorService singleThreadPool = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, Base64DecryptUtils.decrypt(new byte[]{}, 1));
        }
    });
    public static final ExecutorService backgroundPool = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, Base64DecryptUtils.decrypt(new byte[]{}, 69));
        }
    });
    /**
     * Runs delayed and periodic tasks on one thread, so a long-running task pushes back every
     * later one.
     */
    public static final ScheduledExecutorService scheduledPool = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, HexDecryptUtils.decrypt(new byte[]{}, 179));
        }
    });
}
