package com.vivo.mobilead.net;

import java.io.InputStream;
import java.util.Map;

/** The body and the headers of an answer. */
public class ResponseData {
    public final InputStream body;
    public final Map<String, String> headers;

    public ResponseData(InputStream body, Map<String, String> headers) {
        this.body = body;
        this.headers = headers;
    }
}
