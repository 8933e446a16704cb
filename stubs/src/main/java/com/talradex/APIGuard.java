// Stand-in for the APIGuard request-protection SDK (com.talradex.APIGuard), which is not served:
// only obfuscated fragments of it are in the tree. Called members only. Without the guard service
// no signature headers are made, responses are not analysed, and initialisation succeeds at once.
package com.talradex;

import android.app.Application;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class APIGuard {

    /** Receives the outcome of {@link #initialize}. */
    public interface Callback {
    }

    public interface InitializationCallback extends Callback {
        void onInitializationSuccess();

        void onInitializationFailure(String reason);

        void checkCertificates(List<X509Certificate> certificates, String host) throws CertificateException;

        void log(String message);
    }

    private static final APIGuard INSTANCE = new APIGuard();

    private volatile boolean initialized;

    private APIGuard() {
    }

    public static APIGuard getSharedInstance() {
        return INSTANCE;
    }

    /** The headers to add to a request: none, as no guard service signs them here. */
    public Map<String, String> generateHeaders(String url, String method, Map<String, List<String>> headers, byte[] body) {
        return new LinkedHashMap<>();
    }

    public void analyzeResponse(String url, Map<String, List<String>> headers, byte[] body, int responseCode) {
    }

    public void initialize(Application application, Callback callback, int styleId, String apiKey) {
        initialized = true;
        if (callback instanceof InitializationCallback) {
            ((InitializationCallback) callback).onInitializationSuccess();
        }
    }

    public boolean isInitialized() {
        return initialized;
    }
}
