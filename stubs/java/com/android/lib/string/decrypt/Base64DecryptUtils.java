// Stand-in for the string-protection library, whose hidden strings are not in this source.
// It decodes nothing: each hidden string reads as a placeholder made from its key alone.
package com.android.lib.string.decrypt;

public class Base64DecryptUtils {
    public static String decrypt(byte[] bytes, int key) {
        return String.valueOf(key);
    }
}
