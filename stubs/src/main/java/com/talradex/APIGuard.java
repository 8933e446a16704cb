// Stand-in for the API-protection SDK's main class com.talradex.APIGuard (the SDK is not served by
// Maven Central; the tree holds only obfuscated fragments of its internals). There is no protection
// service here to sign requests: initialize() keeps what it is given and reports success,
// generateHeaders() hands the request headers back unchanged (no signature is added), and
// analyzeResponse() keeps the responses it is shown.
package com.talradex;

import android.app.Application;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class APIGuard {

    /** Callbacks the SDK makes on the app: certificate checks and log lines. */
    public interface Callback {
        void checkCertificates(List<X509Certificate> certificates, String host) throws CertificateException;

        void log(String message);
    }

    /** Callback that also hears how initialisation ended. */
    public interface InitializationCallback extends Callback {
        void onInitializationSuccess();

        void onInitializationFailure(String reason);
    }

    /** One response handed to analyzeResponse. */
    public static final class AnalyzedResponse {
        public final String url;
        public final Map<String, String> headers;
        public final int responseCode;
        public final int bodyLength;

        AnalyzedResponse(String url, Map<String, String> headers, int responseCode, int bodyLength) {
            this.url = url;
            this.headers = headers;
            this.responseCode = responseCode;
            this.bodyLength = bodyLength;
        }
    }

    private static final APIGuard SHARED = new APIGuard();

    private Application application;
    private Callback callback;
    private int configResource;
    private String environment;
    private final List<AnalyzedResponse> responses = new ArrayList<>();

    private APIGuard() {
    }

    public static APIGuard getSharedInstance() {
        return SHARED;
    }

    public synchronized void initialize(Application application, Callback callback, int configResource,
                                        String environment) {
        this.application = application;
        this.callback = callback;
        this.configResource = configResource;
        this.environment = environment;
        if (callback instanceof InitializationCallback) {
            ((InitializationCallback) callback).onInitializationSuccess();
        }
    }

    public synchronized boolean isInitialized() {
        return application != null;
    }

    public String getEnvironment() {
        return environment;
    }

    /** The headers to send with the request: here the given ones, as nothing can sign them. */
    public Map<String, String> generateHeaders(String url, String method, Map<String, String> headers,
                                               byte[] body) {
        return headers == null ? new HashMap<>() : new HashMap<>(headers);
    }

    public synchronized void analyzeResponse(String url, Map<String, String> headers, byte[] body,
                                             int responseCode) {
        responses.add(new AnalyzedResponse(url, headers == null ? new HashMap<>() : new HashMap<>(headers),
                responseCode, body == null ? 0 : body.length));
    }

    public synchronized List<AnalyzedResponse> getAnalyzedResponses() {
        return new ArrayList<>(responses);
    }
}
