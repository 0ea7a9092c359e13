/*
 * Checks the file helpers against the app's private folders. Cache lookups depend on a marker file
 * beside the entry. Text writes replace earlier content, and streams, moves and zip checks work on
 * real files. Bad input gives null or false instead of throwing. init must run first so the
 * folders can be found.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.lib.string.decrypt.Base64DecryptUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.sdk.ads.core.base.manager.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
    /**
     * A fresh temp folder for each test, set before every test runs.
     */
    private File dir;

    @Before
    public void start() {
        AppContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
        dir = FileUtils.getTempDir();
    }

    @Test
    public void cachedFileIsGivenBackOnlyWhileItsMarkerExists() throws Exception {
        String url = "http://ads.test/video.mp4";
        File cacheDir = FileUtils.getSubCacheDir();
        File cached = new File(cacheDir, FileUtils.hashKey(url));
        // The marker is named as the hashed key plus a suffix decrypted from key 109.
        File marker = new File(cacheDir, FileUtils.hashKey(url) + Base64DecryptUtils.decrypt(new byte[]{}, 109));
        FileUtils.writeString(cached, "video");
        // The data file alone is not enough; without the marker the lookup gives null.
        assertNull(FileUtils.getCachedFile(url));
        FileUtils.writeString(marker, "1");
        // Once the marker exists, the lookup returns the data file itself.
        assertEquals(cached, FileUtils.getCachedFile(url));
        assertTrue(cached.delete());
        assertNull(FileUtils.getCachedFile(url));
        // After the data file is deleted, the lookup gives null and the marker no longer exists
        // either.
        assertFalse(marker.exists());
    }

    @Test
    public void cacheFoldersAreMadeUnderTheAppsCache() {
        File touched = FileUtils.touchCachedFile("creative.png");
        // The file lands in the private folder, which is created if needed.
        assertEquals(FileUtils.getPrivateDir(), touched.getParentFile());
        assertTrue(touched.getParentFile().isDirectory());
        assertEquals(FileUtils.getCacheRoot(), FileUtils.getAppCacheDir().getParentFile());
        // An empty name gives null rather than a file.
        assertNull(FileUtils.touchCachedFile(""));
    }

    @Test
    public void writtenTextReplacesTheOldAndReadsBack() throws Exception {
        File file = new File(dir, "config.json");
        FileUtils.writeString(file, "first");
        FileUtils.writeString(file, "second, ü");
        assertEquals("second, ü", FileUtils.readString(file));
        // The folder holds only this file, so a rewrite leaves no side file behind.
        assertEquals(1, dir.list().length);
        // tryWriteString reports success as true.
        assertTrue(FileUtils.tryWriteString(file, "third"));
        assertEquals("third", FileUtils.readString(file));
    }

    @Test
    public void streamsAreCopiedAndFilesMovedAndZipsTold() throws Exception {
        byte[] data = {1, 2, 3};
        // The sub folder does not exist yet; the copy succeeds anyway.
        File copied = new File(dir, "sub/copy.bin");
        assertTrue(FileUtils.copyStreamToFile(new ByteArrayInputStream(data), copied));
        File moved = new File(dir, "moved.bin");
        assertTrue(FileUtils.moveFile(copied, moved));
        // A move removes the source.
        assertFalse(copied.exists());
        assertArrayEquals(data, FileUtils.readBytes(moved));
        File zip = new File(dir, "a.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("a.txt"));
            out.write(data);
        }
        assertTrue(FileUtils.isValidZip(zip));
        // Three bytes that are not a zip are rejected.
        assertFalse(FileUtils.isValidZip(moved));
    }

    @Test
    public void badInputGivesNullOrFalse() throws Exception {
        File missing = new File(dir, "missing");
        assertNull(FileUtils.readString(missing));
        FileUtils.writeString(missing, "");
        // Writing empty text creates no file.
        assertFalse(missing.exists());
        assertFalse(FileUtils.tryWriteString(missing, ""));
        // A path under folders that do not exist gives false.
        assertFalse(FileUtils.tryWriteBytes(new File(dir, "no/such/folder"), new byte[]{1}));
        assertFalse(FileUtils.moveFile(missing, new File(dir, "target")));
        // A null stream gives false rather than an exception.
        assertFalse(FileUtils.copyStreamToFile(null, missing));
    }
}
