package app.di.module;

import bbm.checkout.web.view.CheckoutWebFragment;

import br.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import webview.AppWebViewClient;

/**
 * Each get() requests a CheckoutWebFragment and lets the module derive the WebViewCallback from
 * it.
 */
public final class CheckoutCallbackFactory implements Factory {
    private final CheckoutModule module;
    private final a_2 webProvider;

    public CheckoutCallbackFactory(CheckoutModule checkoutModule, a_2 webProvider) {
        this.module = checkoutModule;
        this.webProvider = webProvider;
    }

    public static CheckoutCallbackFactory create(CheckoutModule checkoutModule, a_2 webProvider) {
        return new CheckoutCallbackFactory(checkoutModule, webProvider);
    }

    public static AppWebViewClient.WebViewCallback provideCheckoutCallback(CheckoutModule checkoutModule, CheckoutWebFragment checkoutWebFragment) {
        // A null from the module method throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(checkoutModule.provideCheckoutCallback(checkoutWebFragment));
    }

    @Override
    public AppWebViewClient.WebViewCallback get() {
        return provideCheckoutCallback(this.module, (CheckoutWebFragment) this.webProvider.get());
    }
}
