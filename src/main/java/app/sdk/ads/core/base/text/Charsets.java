/*
 * Fixes UTF-8 as the charset for hashing and for request text.
 */
package app.sdk.ads.core.base.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class Charsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
}
