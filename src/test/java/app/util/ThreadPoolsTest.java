/*
 * Checks that each shared executor, including the scheduled one, runs its work on a thread other
 * than the caller's.
 */
package app.util;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ExecutorService;

@RunWith(RobolectricTestRunner.class)
public class ThreadPoolsTest {
    @Test
    public void eachExecutorRunsItsWorkOnItsOwnThread() throws Exception {
        Thread caller = Thread.currentThread();
        for (ExecutorService pool : new ExecutorService[]{ThreadPools.cachedPool, ThreadPools.commonPool,
                ThreadPools.singleThreadPool, ThreadPools.backgroundPool}) {
            // The 5-second bound keeps a stuck pool from hanging the test.
            assertNotSame(caller, pool.submit(Thread::currentThread).get(5, SECONDS));
        }
        // The scheduled pool runs the task after a 10 ms delay, also off the caller's thread.
        assertNotSame(caller, ThreadPools.scheduledPool.schedule(Thread::currentThread, 10, MILLISECONDS).get(5, SECONDS));
    }
}
