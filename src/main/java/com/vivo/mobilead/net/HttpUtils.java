package com.vivo.mobilead.net;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class HttpUtils {
    /** One value a header name, its values joined; the status line's null key is left out. */
    public static Map<String, String> flattenHeaders(Map<String, List<String>> headerFields) {
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
            if (entry.getKey() != null) {
                headers.put(entry.getKey(), TextUtils.join(", ", entry.getValue()));
            }
        }
        return headers;
    }

    /** The platform's TLS and host name check, and nothing more trusted. */
    public static void setupHttps(HttpsURLConnection connection) {
        connection.setSSLSocketFactory((SSLSocketFactory) SSLSocketFactory.getDefault());
        connection.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
    }
}
