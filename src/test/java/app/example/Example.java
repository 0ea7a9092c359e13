/*
 * Runs the library's jobs in order, as an embedding app would, and prints one numbered line for
 * each: start, toast, vibration, thread pools, reflection, placement lookup, file cache, file I/O
 * and a request to a local server. Start comes first because every later step reads the stored
 * context.
 */
package app.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.vivo.mobilead.manager.VivoAdHelper;
import com.vivo.mobilead.net.AdHttpExecutor;
import com.vivo.mobilead.net.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;

import app.sdk.ads.core.base.ad.AdType;
import app.sdk.ads.core.base.manager.AppContextHolder;
import app.util.AdPlacementResolver;
import app.util.FileUtils;
import app.util.ReflectUtils;
import app.util.StateFlag;
import app.util.ThreadPools;
import app.util.ToastUtils;
import app.util.VibratorUtils;

/** Plays the app that embeds the library: starts it, then goes through each job once. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Must come first; the toast, vibrator, cache folders and placement lookup all read this
        // context.
        AppContextHolder.getInstance().init(app);
        System.out.println("1 start: initialized=" + StateFlag.isInitialized()
                + ", ad helper has the app's context=" + (VivoAdHelper.from().getContext() == app));

        ToastUtils.showToastAsync("Hello from the ads SDK");
        // The toast is only posted to the main looper; idling runs it, so that getLatestToast is
        // not null.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("2 toast: " + ((TextView) ShadowToast.getLatestToast().getView()).getText());

        VibratorUtils.vibrate();
        // With no vibrate permission the call returns without throwing.
        System.out.println("3 vibrate: returned without the permission");

        // get blocks until the pool has run the task, so the printed name is the worker thread's.
        System.out.println("4 thread pools: ran on " + ThreadPools.backgroundPool.submit(() -> Thread.currentThread().getName()).get());

        // true asks for a public method; "banner".length() gives 6.
        System.out.println("5 reflection: \"banner\".length() = "
                + ReflectUtils.invokeMethod("banner", ReflectUtils.findMethod(String.class, "length", true), true));

        // Stores 1234 in the section the banner lookup reads, so getPosId returns it instead of
        // the default 50.
        app.getSharedPreferences(Base64DecryptUtils.decrypt(new byte[]{}, 0), Context.MODE_PRIVATE)
                .edit().putInt("home-banner", 1234).commit();
        System.out.println("6 placement id: stored 1234, got " + AdPlacementResolver.getPosId(AdType.UNIFIED_BANNER, "home-banner"));

        File cached = new File(FileUtils.getSubCacheDir(), FileUtils.hashKey("http://ads.test/a.mp4"));
        FileUtils.writeString(cached, "video bytes");
        // A cache entry counts only while a marker file exists next to it, named as the entry plus
        // a decrypted suffix; without the marker, getCachedFile returns null.
        FileUtils.writeString(new File(cached.getPath() + Base64DecryptUtils.decrypt(new byte[]{}, 109)), "marker");
        System.out.println("7 file cache: " + FileUtils.getCachedFile("http://ads.test/a.mp4"));

        File copy = new File(FileUtils.getTempDir(), "copy.txt");
        FileUtils.copyStreamToFile(new ByteArrayInputStream("creative".getBytes()), copy);
        // The second write replaces the copied text, so "creative, replaced" is read back.
        FileUtils.writeString(copy, "creative, replaced");
        // Plain text is not a zip, so zip prints false.
        System.out.println("8 file I/O: read back \"" + FileUtils.readString(copy) + "\", zip=" + FileUtils.isValidZip(copy));

        AdServerStub server = new AdServerStub();
        try {
            // Method 0 is not POST, so no form body is sent; the server answers with the method,
            // the query and an empty body, giving "GET slot=home-banner " with a trailing space.
            AdRequest request = new AdRequest(server.url() + "?slot=home-banner", 0, null,
                    result -> System.out.println("9 ad request: listener got \"" + result + "\""));
            System.out.println("9 ad request: answer \"" + new AdHttpExecutor(request).execute() + "\"");
        } finally {
            server.stop();
        }
    }
}
