package com.torreria.internal.utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/**
 * Sends the requests of the deprecated task layer over {@link HttpURLConnection}.
 * @hide
 */
public final class IOUtils {

    private IOUtils() {
    }

    /**
     * Sends a request without a body; the response is read from the returned connection.
     */
    public static HttpURLConnection executeHttpRequest(HttpURLConnection conn, String verb) throws IOException {
        conn.setRequestMethod(verb);
        conn.connect();
        return conn;
    }

    /**
     * Sends a request with a JSON body (UTF-8); a null body sends none.
     */
    public static HttpURLConnection executeHttpRequest(HttpURLConnection conn, String body, String verb) throws IOException {
        conn.setRequestMethod(verb);
        if (body != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        } else {
            conn.connect();
        }
        return conn;
    }

    /**
     * The body of an analytics post: {"analytics":[...]}, as the Retrofit layer posts it.
     */
    public static class AnalyticsPOSTData<T> {
        @SuppressWarnings("unused")
        private final List<T> analytics;

        public AnalyticsPOSTData(T analytics) {
            this.analytics = Collections.singletonList(analytics);
        }

        public String getJSONString() {
            return new Gson().toJson(this);
        }
    }
}
