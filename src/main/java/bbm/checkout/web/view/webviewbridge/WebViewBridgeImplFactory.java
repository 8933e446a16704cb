/*
 * Dagger-style factory for WebViewBridgeImpl. create stores four providers. get takes a Gson, a
 * Handler, a Locale and a PreferencesManager from them and passes them to newInstance, which calls
 * the bridge constructor in that order.
 */
package bbm.checkout.web.view.webviewbridge;

import android.os.Handler;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

import java.util.Locale;

import app.storage.PreferencesManager;

public final class WebViewBridgeImplFactory implements Factory<WebViewBridgeImpl> {
    private final Provider<Gson> gsonProvider;

    private final Provider<Handler> handlerProvider;

    private final Provider<Locale> localeProvider;

    private final Provider<PreferencesManager> storeSessionProvider;

    public WebViewBridgeImplFactory(
            Provider<Gson> gsonProvider,
            Provider<Handler> handlerProvider,
            Provider<Locale> localeProvider,
            Provider<PreferencesManager> storeSessionProvider
    ) {
        this.gsonProvider = gsonProvider;
        this.handlerProvider = handlerProvider;
        this.localeProvider = localeProvider;
        this.storeSessionProvider = storeSessionProvider;
    }

    public static WebViewBridgeImplFactory create(
            Provider<Gson> gsonProvider,
            Provider<Handler> handlerProvider,
            Provider<Locale> localeProvider,
            Provider<PreferencesManager> storeSessionProvider
    ) {
        return new WebViewBridgeImplFactory(gsonProvider, handlerProvider, localeProvider, storeSessionProvider);
    }

    /**
     * Usable without providers, to construct the bridge directly from chosen values.
     */
    public static WebViewBridgeImpl newInstance(
            Gson gson,
            Handler handler,
            Locale locale,
            PreferencesManager storeSession
    ) {
        return new WebViewBridgeImpl(gson, handler, locale, storeSession);
    }

    @Override
    public WebViewBridgeImpl get() {
        // Each call makes a new bridge with its own empty callback maps and no listener. Callers
        // that rely on names stored by postMessage must keep using the same instance.
        return newInstance(
                gsonProvider.get(),
                handlerProvider.get(),
                localeProvider.get(),
                storeSessionProvider.get()
        );
    }
}
