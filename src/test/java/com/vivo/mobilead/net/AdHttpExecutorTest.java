/*
 * Runs the executor against a local server that echoes what it receives. Covers a parsed answer, a
 * failed check, a blocked network, a server that is down and a server that never answers. Each
 * failure is matched by its AdException code. A fresh server starts before each test and stops
 * after it.
 */
package com.vivo.mobilead.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;

import app.example.AdServerStub;
import app.sdk.ads.core.base.manager.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class AdHttpExecutorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AdServerStub server;

    @Before
    public void start() throws Exception {
        AppContextHolder.getInstance().init(app);
        server = new AdServerStub();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Lets method references that throw AdException be passed to assertFailsWith.
     */
    private interface Call {
        Object run() throws AdException;
    }

    /**
     * Fails the test if the call returns, or if it throws an AdException with a different code.
     */
    private static void assertFailsWith(int code, Call call) {
        try {
            call.run();
            fail("no AdException");
        } catch (AdException e) {
            assertEquals(code, e.getCode());
        }
    }

    @Test
    public void theServersAnswerComesBackParsedAndToTheListener() throws Exception {
        Object[] heard = new Object[1];
        AdRequest request = new AdRequest(server.url() + "?slot=7", 0, null, result -> heard[0] = result);
        Object result = new AdHttpExecutor(request).execute();
        // The empty body leaves a trailing space: "GET slot=7 ".
        assertEquals("GET slot=7 ", result);
        assertSame(result, heard[0]);
    }

    @Test
    public void blockedNetworkAndFailedCheckAreRefused() {
        AdRequest request = new AdRequest(server.url(), 0, null, null);
        request.setCheck(() -> false);
        // The network is still connected here, so the failing check gives 402127.
        assertFailsWith(402127, new AdHttpExecutor(request)::execute);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // With no active network and the check still failing, the code is 40216, so the network
        // test wins.
        assertFailsWith(40216, new AdHttpExecutor(request)::execute);
    }

    @Test
    public void aMissingServerFailsEveryTry() {
        // Stopping the server first makes every connection attempt fail.
        server.stop();
        AdHttpExecutor executor = new AdHttpExecutor(new AdRequest(server.url(), 0, null, null));
        // Both tries fail, and the last failure is reported as 40216.
        assertFailsWith(40216, () -> executor.executeWithRetries(2));
    }

    @Test
    public void aSilentServerTimesOut() throws Exception {
        // Accepts connections but never answers, so the request must time out.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            String url = "http://127.0.0.1:" + silent.getLocalPort() + "/ad";
            // The timeout is reported as 40213.
            assertFailsWith(40213, new AdHttpExecutor(new AdRequest(url, 0, null, null))::execute);
        }
    }
}
