package com.vivo.mobilead.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.sdk.ads.core.base.text.Charsets;

/** An ad request: its URL, method (1 GET, 2 POST with the params form-encoded) and params. */
public class AdRequest {
    public static final int POST = 2;

    /** Whoever made the request gets the parsed answer here. */
    public interface Listener {
        void onResponse(Object result);
    }

    private final String url;
    private final int method;
    private final Map<String, String> params;
    private final Listener listener;
    private BooleanSupplier check;

    public AdRequest(String url, int method, Map<String, String> params, Listener listener) {
        this.url = url;
        this.method = method;
        this.params = params;
        this.listener = listener;
    }

    /** Asks for a check that must pass before the request is sent. */
    public void setCheck(BooleanSupplier check) {
        this.check = check;
    }

    public String getUrl() {
        return url;
    }

    public int getMethod() {
        return method;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Charset getCharset() {
        return Charsets.DEFAULT;
    }

    public boolean needsCheck() {
        return check != null;
    }

    public boolean checkPassed() {
        return check.getAsBoolean();
    }

    public void configConnection(HttpURLConnection connection) {
        if (method == POST) {
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + getCharset().name());
        }
    }

    /** Reads the body as text in the request's charset. */
    public Object parseResponse(ResponseData data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int read; (read = data.body.read(buffer)) > 0; ) {
            out.write(buffer, 0, read);
        }
        return new String(out.toByteArray(), getCharset());
    }

    public void onResponse(Object result) {
        if (listener != null) {
            listener.onResponse(result);
        }
    }
}
