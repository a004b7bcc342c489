/*
 * Stand-in for the Fast Android Networking library (com.androidnetworking), which no registry here
 * serves. It holds only what the app calls: get/post/put/delete(url), addJSONObjectBody,
 * setPriority, build and getAsJSONObject. Requests go out for real over HTTP on a background
 * thread; the parsed JSON answer, or an ANError, is handed to the listener on the main thread.
 *
 * One setting: when the system property "androidnetworking.base_url" is set (for example
 * http://127.0.0.1:8080), every request's scheme, host and port are replaced by it and the path is
 * kept, so the app's fixed URLs reach a server on this machine. Unset, URLs go as written.
 */
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class AndroidNetworking {

    public static final String BASE_URL_PROPERTY = "androidnetworking.base_url";

    public static Request get(String url) {
        return new Request("GET", url);
    }

    public static Request post(String url) {
        return new Request("POST", url);
    }

    public static Request put(String url) {
        return new Request("PUT", url);
    }

    public static Request delete(String url) {
        return new Request("DELETE", url);
    }

    /**
     * The request and its builder in one: build() hands back the same object.
     */
    public static class Request {
        private final String method;
        private final String url;
        private JSONObject body;

        Request(String method, String url) {
            this.method = method;
            this.url = url;
        }

        public Request addJSONObjectBody(JSONObject body) {
            this.body = body;
            return this;
        }

        public Request setPriority(Priority priority) {
            return this;
        }

        public Request build() {
            return this;
        }

        public void getAsJSONObject(final JSONObjectRequestListener listener) {
            final Handler mainThread = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final JSONObject response = new JSONObject(send());
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onResponse(response);
                            }
                        });
                    } catch (final Exception e) {
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(new ANError(e));
                            }
                        });
                    }
                }
            }).start();
        }

        private String send() throws Exception {
            HttpURLConnection connection = (HttpURLConnection) new URL(target(url)).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            connection.disconnect();
            if (code >= 400) {
                throw new Exception("HTTP " + code + ": " + bytes.toString("UTF-8"));
            }
            return bytes.toString("UTF-8");
        }
    }

    static String target(String url) {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            return url;
        }
        int pathStart = url.indexOf('/', url.indexOf("://") + 3);
        return base.replaceAll("/+$", "") + (pathStart < 0 ? "" : url.substring(pathStart));
    }
}
