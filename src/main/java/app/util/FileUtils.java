/*
 * Static helpers that find and create cache and private directories, look up hashed cache entries,
 * and read, write, copy and move files. The directory getters build on each other: getSubCacheDir
 * and getPrivateDir sit inside getAppCacheDir, which sits inside getCacheRoot, and
 * getPrivateSubDir sits inside the Context.getDir directory. Most I/O helpers swallow failures and
 * report them as null or false. writeBytes, writeString and atomicWriteBytes let exceptions
 * through instead. writeString goes through atomicWriteBytes, which writes a temporary sibling and
 * renames it over an existing file.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.util.GDTLogger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipFile;

import app.sdk.ads.core.base.manager.AppContextHolder;
import app.sdk.ads.core.base.text.Charsets;

public class FileUtils {
    /**
     * Log tag used by getCachedFile and touchCachedFile.
     */
    public static final String TAG = HexDecryptUtils.decrypt(new byte[]{}, 46);

    /**
     * Null is ignored and any exception from close is discarded, so this can sit in cleanup paths
     * without its own try block.
     */
    public static void closeInputStream(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Same quiet close for output streams, used by tryWriteBytes and copyStreamToFile after a
     * write fails or finishes.
     */
    public static void closeOutputStream(OutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * hashKey and hashName make the same HashUtils.hash call. getCachedFile uses hashKey to name
     * the cache entry and its marker.
     */
    public static String hashKey(String str) {
        return HashUtils.hash(str);
    }

    public static String hashName(String str) {
        return HashUtils.hash(str);
    }

    /**
     * External cache is preferred. getExternalCacheDir returns null when external storage is
     * unavailable, and then the internal cache directory is used.
     */
    public static File getCacheRoot() {
        File externalCacheDir = AppContextHolder.getInstance().getContext().getApplicationContext().getExternalCacheDir();
        File cacheDir = AppContextHolder.getInstance().getContext().getApplicationContext().getCacheDir();
        return externalCacheDir == null ? cacheDir : externalCacheDir;
    }

    /**
     * Created on demand, so callers get a directory under getCacheRoot that exists unless mkdirs
     * fails.
     */
    public static File getAppCacheDir() {
        File file = new File(getCacheRoot(), HexDecryptUtils.decrypt(new byte[]{}, 137));
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Unlike its neighbours, this neither creates the directory nor uses getCacheRoot. It always
     * sits in the internal cache directory.
     */
    public static File getBaseCacheDir() {
        return new File(AppContextHolder.getInstance().getContext().getCacheDir(), Base64DecryptUtils.decrypt(new byte[]{}, 87));
    }

    public static File getSubCacheDir() {
        File file = new File(getAppCacheDir(), HexDecryptUtils.decrypt(new byte[]{}, 49));
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getTempDir() {
        // Always under the internal cache, whether or not external storage is present, and created
        // on demand.
        File file = new File(AppContextHolder.getInstance().getContext().getCacheDir(), HexDecryptUtils.decrypt(new byte[]{}, 223));
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getPrivateDir() {
        File appCacheDir = getAppCacheDir();
        if (appCacheDir == null) {
            return null;
        }
        File file = new File(appCacheDir, Base64DecryptUtils.decrypt(new byte[]{}, 112));
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getPrivateDataDir() {
        // Context.getDir returns a directory in the app's private data area and creates it when
        // missing.
        return AppContextHolder.getInstance().getContext().getDir(HexDecryptUtils.decrypt(new byte[]{}, 29), Context.MODE_PRIVATE);
    }

    public static File getPrivateSubDir() {
        File file = new File(getPrivateDataDir(), Base64DecryptUtils.decrypt(new byte[]{}, 37));
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Uses the passed context rather than AppContextHolder, so it can be called with any context.
     */
    public static File getContextSubDir(Context context) {
        File file = new File(context.getApplicationContext().getCacheDir(), Base64DecryptUtils.decrypt(new byte[]{}, 120));
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getContextCacheDir(Context context) {
        File file = new File(context.getApplicationContext().getCacheDir(), HexDecryptUtils.decrypt(new byte[]{}, 237));
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Returns the entry in getSubCacheDir named by hashKey(str) only when it and its marker
     * sibling both exist. A hit is logged. An empty hash, a missing file or any exception gives
     * null.
     */
    public static File getCachedFile(String str) {
        try {
            File subCacheDir = getSubCacheDir();
            String hashKey = hashKey(str);
            if (!TextUtils.isEmpty(hashKey)) {
                File markerFile = new File(subCacheDir, hashKey + Base64DecryptUtils.decrypt(new byte[]{}, 109));
                File cachedFile = new File(subCacheDir, hashKey);
                // The cached file is only used while its marker file exists; a marker without a file is removed.
                if (markerFile.exists()) {
                    if (cachedFile.exists()) {
                        // On a hit, both files get the current time as their modification time, so
                        // their timestamps stay in step.
                        cachedFile.setLastModified(System.currentTimeMillis());
                        markerFile.setLastModified(System.currentTimeMillis());
                        Logger.log(TAG, HexDecryptUtils.decrypt(new byte[]{}, 93), cachedFile.getName());
                        return cachedFile;
                    }
                    markerFile.delete();
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, Base64DecryptUtils.decrypt(new byte[]{}, 120), e);
        }
        return null;
    }

    /**
     * Returns a File under getPrivateDir named by str even when it does not exist, so callers must
     * check exists. Only an existing file gets its modification time refreshed. An empty name, a
     * missing directory or an exception returns null.
     */
    public static File touchCachedFile(String str) {
        try {
            File privateDir = getPrivateDir();
            if (!TextUtils.isEmpty(str) && privateDir != null && privateDir.exists()) {
                File file = new File(privateDir, str);
                if (file.exists()) {
                    file.setLastModified(System.currentTimeMillis());
                }
                return file;
            }
            return null;
        } catch (Exception e) {
            Logger.error(TAG, HexDecryptUtils.decrypt(new byte[]{}, 123), e);
            return null;
        }
    }

    public static byte[] readBytes(File file) {
        if (file != null && file.exists()) {
            FileInputStream fileInputStream = null;
            byte[] bArr;
            try {
                fileInputStream = new FileInputStream(file);
                // The buffer is sized from available() and filled by a single read call.
                bArr = new byte[fileInputStream.available()];
                fileInputStream.read(bArr);
            } catch (IOException e) {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException closeError) {
                    }
                }
                return null;
            } catch (Throwable th) {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException closeError) {
                    }
                }
                throw th;
            }
            try {
                fileInputStream.close();
            } catch (IOException e) {
            }
            return bArr;
        }
        return null;
    }

    public static String readString(File file) {
        byte[] readBytes = readBytes(file);
        if (readBytes != null) {
            // Bytes are decoded with Charsets.DEFAULT. A null from readBytes stays null.
            return new String(readBytes, Charsets.DEFAULT);
        }
        return null;
    }

    public static void writeBytes(File file, byte[] bArr) throws Exception {
        // A null or empty array returns before the file is opened, so an empty payload leaves an
        // existing file untouched.
        if (file == null || bArr == null || bArr.length == 0) {
            return;
        }
        BufferedOutputStream bufferedOutputStream = null;
        try {
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
            bufferedOutputStream.write(bArr);
            bufferedOutputStream.flush();
        } catch (Throwable th) {
            if (bufferedOutputStream != null) {
                bufferedOutputStream.close();
            }
            throw th;
        }
        bufferedOutputStream.close();
    }

    public static void writeString(File file, String str) throws Exception {
        // An empty string is skipped. Unlike tryWriteString, the bytes go through
        // atomicWriteBytes.
        if (file == null || TextUtils.isEmpty(str)) {
            return;
        }
        atomicWriteBytes(file, str.getBytes(Charsets.DEFAULT));
    }

    /**
     * Unlike writeBytes, an empty array is accepted and yields an empty file, since opening the
     * stream truncates it. An IOException is reported as false.
     */
    public static boolean tryWriteBytes(File file, byte[] bArr) {
        if (file == null || bArr == null) {
            return false;
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(bArr);
            fileOutputStream.flush();
            fileOutputStream.close();
            return true;
        } catch (IOException unused) {
            closeOutputStream(fileOutputStream);
            return false;
        }
    }

    public static boolean tryWriteString(File file, String str) {
        // An empty string returns false before the file is opened, so the existing content stays.
        if (file == null || TextUtils.isEmpty(str)) {
            return false;
        }
        return tryWriteBytes(file, str.getBytes(Charsets.DEFAULT));
    }

    /**
     * Copies in 16384-byte chunks and creates missing parent directories first. It returns false
     * if they cannot be made. The finally block closes the caller's input stream as well, so that
     * stream is consumed and closed whatever the result.
     */
    public static boolean copyStreamToFile(InputStream inputStream, File file) {
        if (inputStream != null && file != null) {
            FileOutputStream fileOutputStream = null;
            try {
                File parentFile = file.getParentFile();
                if (parentFile == null || parentFile.exists() || parentFile.mkdirs()) {
                    fileOutputStream = new FileOutputStream(file);
                    byte[] bArr = new byte[16384];
                    while (true) {
                        int read = inputStream.read(bArr);
                        // read returns -1 at end of stream. The loop also stops on a zero-length
                        // read.
                        if (read <= 0) {
                            break;
                        }
                        fileOutputStream.write(bArr, 0, read);
                    }
                    return true;
                }
            } catch (Throwable th) {
                // Any failure is logged through GDTLogger with the target's absolute path
                // formatted into the message, and then false is returned.
                GDTLogger.d(String.format(HexDecryptUtils.decrypt(new byte[]{}, 46), file.getAbsolutePath()));
            } finally {
                closeInputStream(inputStream);
                closeOutputStream(fileOutputStream);
            }
        }
        return false;
    }

    public static boolean isValidZip(File file) {
        try {
            // The file counts as valid if ZipFile can open it. Any exception while opening counts
            // as invalid.
            new ZipFile(file).close();
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    public static boolean moveFile(File source, File target) {
        if (source != null && target != null && source.exists()) {
            // A rename is tried first. If it fails, the fallback copies the content and then
            // deletes the source; copyStreamToFile closes the FileInputStream opened here.
            if (source.renameTo(target)) {
                return true;
            }
            try {
                // True only when both the copy and the delete succeed. A copy that works with a
                // failed delete leaves both files and returns false.
                return copyStreamToFile(new FileInputStream(source), target) && source.delete();
            } catch (FileNotFoundException unused) {
            }
        }
        return false;
    }

    public static void atomicWriteBytes(File file, byte[] bArr) throws Exception {
        // Empty input is ignored as in writeBytes, and the parent directory is created before
        // writing.
        if (file == null || bArr == null || bArr.length == 0) {
            return;
        }
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        // An existing file is replaced by writing a temporary file and renaming it.
        if (file.exists()) {
            // The temporary name joins the target name, the current thread's name and
            // System.nanoTime(), so writers on different threads use different temporary files.
            File tempFile = new File(parentFile, file.getName() + Base64DecryptUtils.decrypt(new byte[]{}, 49) + Thread.currentThread().getName() + HexDecryptUtils.decrypt(new byte[]{}, 234) + System.nanoTime());
            writeBytes(tempFile, bArr);
            tempFile.renameTo(file);
        } else {
            // With no existing file, the bytes are written straight to the target.
            writeBytes(file, bArr);
        }
    }
}
