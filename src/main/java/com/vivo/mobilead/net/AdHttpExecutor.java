/*
 * Sends one ad request over HttpURLConnection and turns the outcome into a parsed result or an
 * AdException. The caller-supplied AdRequest drives every step: it supplies URL, method,
 * parameters and charset, tunes the connection, parses the body and receives the parsed result.
 * execute() makes a single attempt, and executeWithRetries() repeats it, keeping the last failure.
 * Every I/O failure and non-200 reply is turned into an AdException carrying a numeric code.
 */
package com.vivo.mobilead.net;

import android.net.Uri;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.vivo.mobilead.manager.VivoAdHelper;
import com.vivo.mobilead.util.RequestUtils;
import com.vivo.mobilead.util.VADLog;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.conn.ConnectTimeoutException;

public class AdHttpExecutor extends HttpExecutor {

    /**
     * Assigned a decoded constant by each constructor.
     */
    private String label;
    /**
     * execute() dereferences this at once, so an executor built with the no-argument constructor
     * has no request to send.
     */
    private AdRequest request;

    public AdHttpExecutor() {
        this.label = HexDecryptUtils.decrypt(new byte[]{}, 245);
    }

    public AdHttpExecutor(AdRequest adRequest) {
        this.label = Base64DecryptUtils.decrypt(new byte[]{}, 151);
        this.request = adRequest;
    }

    /**
     * Only creates the connection object, without connecting. HTTPS connections pass through
     * HttpUtils.setupHttps first; plain HTTP ones come back untouched.
     */
    private HttpURLConnection openConnection(String url) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
        if (httpURLConnection instanceof HttpsURLConnection) {
            HttpUtils.setupHttps((HttpsURLConnection) httpURLConnection);
        }
        return httpURLConnection;
    }

    @Override
    public Object execute() throws AdException {
        // The block check runs only when a context is available; with a null context the request
        // goes ahead unchecked.
        if (VivoAdHelper.from().getContext() != null && RequestUtils.isRequestBlocked(VivoAdHelper.from().getContext())) {
            throw new AdException(40216, HexDecryptUtils.decrypt(new byte[]{}, 174));
        }
        String url = this.request.getUrl();
        // A request that needs a check and fails it is rejected with code 402127 before any
        // network work. Checking fails fast, so retries see the same result each time.
        if (this.request.needsCheck() && !this.request.checkPassed()) {
            throw new AdException(402127, HexDecryptUtils.decrypt(new byte[]{}, 43));
        }
        VADLog.d(HexDecryptUtils.decrypt(new byte[]{}, 126), Base64DecryptUtils.decrypt(new byte[]{}, 200) + url + Base64DecryptUtils.decrypt(new byte[]{}, 166));
        int method = this.request.getMethod();
        Uri.Builder builder = new Uri.Builder();
        // Parameters are form-encoded only for POST; for other methods the map is not read here. A
        // null map is treated as empty.
        if (method == AdRequest.POST) {
            Map<String, String> params = this.request.getParams();
            if (params == null) {
                params = new HashMap<>();
            }
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        String encodedQuery = builder.build().getEncodedQuery();
        VADLog.d(HexDecryptUtils.decrypt(new byte[]{}, 148), Base64DecryptUtils.decrypt(new byte[]{}, 238) + url);
        String message = HexDecryptUtils.decrypt(new byte[]{}, 45);
        // The default code stays in place for a non-200 reply and for every caught failure except
        // the two timeouts, which overwrite it.
        int code = 40216;
        // Declared outside the try so each catch block can release whatever was opened before the
        // failure.
        HttpURLConnection connection = null;
        OutputStream outputStream = null;
        BufferedOutputStream bufferedStream = null;
        InputStream inputStream = null;
        try {
            connection = openConnection(url);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Runs after the 10-second timeouts are set, so anything the request sets there takes
            // precedence.
            this.request.configConnection(connection);
            if (method == AdRequest.POST) {
                // no parameters give no query, send an empty body then
                String body = encodedQuery == null ? "" : encodedQuery;
                connection.setDoOutput(true);
                // Fixed-length streaming sends the Content-Length up front instead of buffering
                // the body. An empty body gives length 0.
                connection.setFixedLengthStreamingMode(body.getBytes().length);
                connection.setRequestMethod(HexDecryptUtils.decrypt(new byte[]{}, 126));
                outputStream = connection.getOutputStream();
                bufferedStream = new BufferedOutputStream(outputStream);
                bufferedStream.write(body.getBytes(this.request.getCharset()));
                bufferedStream.flush();
                // Each stream is closed and then nulled, so the catch blocks below skip streams
                // that are already released.
                bufferedStream.close();
                bufferedStream = null;
                outputStream.close();
                outputStream = null;
            } else if (method == 1) {
                connection.setRequestMethod(Base64DecryptUtils.decrypt(new byte[]{}, 52));
            }
            // Reading header fields makes the connection send the request and read the response
            // head. This is why a connect or read timeout can surface here.
            Map<String, String> headers = HttpUtils.flattenHeaders(connection.getHeaderFields());
            VADLog.d(HexDecryptUtils.decrypt(new byte[]{}, 232), Base64DecryptUtils.decrypt(new byte[]{}, 73) + connection.getResponseCode());
            // Only exactly 200 counts as success. For example, a 204 or 302 reply goes past this
            // block and ends in the AdException thrown at the bottom with the default code.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = connection.getInputStream();
                // A failure thrown while parsing or in onResponse is caught by the Exception
                // handler below, which closes this input stream.
                Object result = this.request.parseResponse(new ResponseData(inputStream, headers));
                // A null parse result skips the callback but is still returned to the caller as a
                // success.
                if (result != null) {
                    this.request.onResponse(result);
                }
                try {
                    inputStream.close();
                } catch (Exception e) {
                    VADLog.e(Base64DecryptUtils.decrypt(new byte[]{}, 13), Base64DecryptUtils.decrypt(new byte[]{}, 65) + e);
                }
                connection.disconnect();
                return result;
            }
            VADLog.d(HexDecryptUtils.decrypt(new byte[]{}, 226), Base64DecryptUtils.decrypt(new byte[]{}, 28) + "false");
            connection.disconnect();
        } catch (SocketTimeoutException e) {
            VADLog.e(Base64DecryptUtils.decrypt(new byte[]{}, 48), HexDecryptUtils.decrypt(new byte[]{}, 190), e);
            code = 40213;
            message = HexDecryptUtils.decrypt(new byte[]{}, 252);
            if (bufferedStream != null) {
                try {
                    bufferedStream.close();
                } catch (Exception e1) {
                    VADLog.e(Base64DecryptUtils.decrypt(new byte[]{}, 77), Base64DecryptUtils.decrypt(new byte[]{}, 133) + e1);
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e1) {
                    VADLog.e(HexDecryptUtils.decrypt(new byte[]{}, 163), HexDecryptUtils.decrypt(new byte[]{}, 68) + e1);
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e1) {
                    VADLog.e(HexDecryptUtils.decrypt(new byte[]{}, 174), Base64DecryptUtils.decrypt(new byte[]{}, 189) + e1);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        } catch (ConnectTimeoutException e) {
            VADLog.e(Base64DecryptUtils.decrypt(new byte[]{}, 196), HexDecryptUtils.decrypt(new byte[]{}, 63), e);
            code = 40213;
            message = Base64DecryptUtils.decrypt(new byte[]{}, 6);
            if (bufferedStream != null) {
                try {
                    bufferedStream.close();
                } catch (Exception e1) {
                    VADLog.e(HexDecryptUtils.decrypt(new byte[]{}, 39), HexDecryptUtils.decrypt(new byte[]{}, 77) + e1);
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e1) {
                    VADLog.e(Base64DecryptUtils.decrypt(new byte[]{}, 66), HexDecryptUtils.decrypt(new byte[]{}, 159) + e1);
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e1) {
                    VADLog.e(HexDecryptUtils.decrypt(new byte[]{}, 51), HexDecryptUtils.decrypt(new byte[]{}, 121) + e1);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        } catch (EOFException e) {
            VADLog.e(HexDecryptUtils.decrypt(new byte[]{}, 21), Base64DecryptUtils.decrypt(new byte[]{}, 239), e);
            if (bufferedStream != null) {
                try {
                    bufferedStream.close();
                } catch (Exception e1) {
                    VADLog.e(HexDecryptUtils.decrypt(new byte[]{}, 195), Base64DecryptUtils.decrypt(new byte[]{}, 173) + e1);
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e1) {
                    VADLog.e(Base64DecryptUtils.decrypt(new byte[]{}, 247), HexDecryptUtils.decrypt(new byte[]{}, 211) + e1);
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e1) {
                    VADLog.e(HexDecryptUtils.decrypt(new byte[]{}, 85), Base64DecryptUtils.decrypt(new byte[]{}, 227) + e1);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        } catch (IOException e) {
            VADLog.e(Base64DecryptUtils.decrypt(new byte[]{}, 176), HexDecryptUtils.decrypt(new byte[]{}, 101), e);
            if (bufferedStream != null) {
                try {
                    bufferedStream.close();
                } catch (Exception e1) {
                    VADLog.e(Base64DecryptUtils.decrypt(new byte[]{}, 236), HexDecryptUtils.decrypt(new byte[]{}, 112) + e1);
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e1) {
                    VADLog.e(Base64DecryptUtils.decrypt(new byte[]{}, 112), Base64DecryptUtils.decrypt(new byte[]{}, 128) + e1);
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e1) {
                    VADLog.e(Base64DecryptUtils.decrypt(new byte[]{}, 138), Base64DecryptUtils.decrypt(new byte[]{}, 145) + e1);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        } catch (Exception e) {
            VADLog.e(HexDecryptUtils.decrypt(new byte[]{}, 14), Base64DecryptUtils.decrypt(new byte[]{}, 89), e);
            if (bufferedStream != null) {
                try {
                    bufferedStream.close();
                } catch (Exception e1) {
                    VADLog.e(HexDecryptUtils.decrypt(new byte[]{}, 140), HexDecryptUtils.decrypt(new byte[]{}, 248) + e1);
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e1) {
                    VADLog.e(HexDecryptUtils.decrypt(new byte[]{}, 17), Base64DecryptUtils.decrypt(new byte[]{}, 175) + e1);
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e1) {
                    VADLog.e(Base64DecryptUtils.decrypt(new byte[]{}, 244), HexDecryptUtils.decrypt(new byte[]{}, 122) + e1);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        } catch (Throwable th) {
            if (bufferedStream != null) {
                try {
                    bufferedStream.close();
                } catch (Exception e1) {
                    VADLog.e(HexDecryptUtils.decrypt(new byte[]{}, 170), Base64DecryptUtils.decrypt(new byte[]{}, 132) + e1);
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e1) {
                    VADLog.e(Base64DecryptUtils.decrypt(new byte[]{}, 111), HexDecryptUtils.decrypt(new byte[]{}, 30) + e1);
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e1) {
                    VADLog.e(Base64DecryptUtils.decrypt(new byte[]{}, 181), Base64DecryptUtils.decrypt(new byte[]{}, 98) + e1);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
            throw th;
        }
        // Reached after a non-200 reply or any caught Exception, carrying whatever code and
        // message the path left behind.
        throw new AdException(code, message);
    }

    @Override
    public Object executeWithRetries(int tries) throws AdException {
        AdException lastError = null;
        for (int attempt = 0; attempt < tries; attempt++) {
            VADLog.d(HexDecryptUtils.decrypt(new byte[]{}, 8), HexDecryptUtils.decrypt(new byte[]{}, 219) + attempt);
            try {
                return execute();
            } catch (AdException e) {
                VADLog.e(HexDecryptUtils.decrypt(new byte[]{}, 21), Base64DecryptUtils.decrypt(new byte[]{}, 130));
                lastError = e;
            }
        }
        // When tries is zero or negative the loop never runs and lastError stays null, so a fresh
        // exception with the default code is thrown.
        throw lastError != null ? lastError : new AdException(40216, HexDecryptUtils.decrypt(new byte[]{}, 33));
    }
}
