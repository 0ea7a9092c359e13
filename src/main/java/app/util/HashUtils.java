/*
 * Turns text into the lowercase hex MD5 digest of its UTF-8 bytes.
 */
package app.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.sdk.ads.core.base.text.Charsets;

public class HashUtils {
    /** The MD5 hex digest of the text; empty for empty text. */
    public static String hash(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(str.getBytes(Charsets.DEFAULT))) {
                // %02x keeps leading zeros and reads the byte unsigned, so byte 10 prints as 0a
                // and byte -1 as ff; the result is always 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
