package bbm.checkout.web.view.webviewbridge;

import android.os.Handler;

import com.google.gson.Gson;

import provider.Provider2;

import dagger.internal.Factory;

import java.util.Locale;

import app.storage.PreferencesManager;

public final class WebViewBridgeImplFactory implements Factory<WebViewBridgeImpl> {
    private final Provider2<Gson> gsonProvider;

    private final Provider2<Handler> handlerProvider;

    private final Provider2<Locale> localeProvider;

    private final Provider2<PreferencesManager> storeSessionProvider;

    public WebViewBridgeImplFactory(
            Provider2<Gson> gsonProvider,
            Provider2<Handler> handlerProvider,
            Provider2<Locale> localeProvider,
            Provider2<PreferencesManager> storeSessionProvider
    ) {
        this.gsonProvider = gsonProvider;
        this.handlerProvider = handlerProvider;
        this.localeProvider = localeProvider;
        this.storeSessionProvider = storeSessionProvider;
    }

    public static WebViewBridgeImplFactory create(
            Provider2<Gson> gsonProvider,
            Provider2<Handler> handlerProvider,
            Provider2<Locale> localeProvider,
            Provider2<PreferencesManager> storeSessionProvider
    ) {
        return new WebViewBridgeImplFactory(gsonProvider, handlerProvider, localeProvider, storeSessionProvider);
    }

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
        return newInstance(
                gsonProvider.get(),
                handlerProvider.get(),
                localeProvider.get(),
                storeSessionProvider.get()
        );
    }
}
