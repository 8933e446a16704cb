/*
 * Supplies an AppWebViewClient.WebViewCallback built by CheckoutModule.provideCheckoutCallback
 * from the CheckoutWebFragment that webProvider yields; nothing is stored between calls, so each
 * get() asks both again.
 */
package app.di.module;

import bbm.checkout.web.view.CheckoutWebFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import webview.AppWebViewClient;

public final class CheckoutCallbackFactory implements Factory {
    private final CheckoutModule module;
    /**
     * Must yield a CheckoutWebFragment, or the cast in get() throws ClassCastException.
     */
    private final Provider webProvider;

    public CheckoutCallbackFactory(CheckoutModule checkoutModule, Provider webProvider) {
        this.module = checkoutModule;
        this.webProvider = webProvider;
    }

    public static CheckoutCallbackFactory create(CheckoutModule checkoutModule, Provider webProvider) {
        return new CheckoutCallbackFactory(checkoutModule, webProvider);
    }

    public static AppWebViewClient.WebViewCallback provideCheckoutCallback(CheckoutModule checkoutModule, CheckoutWebFragment checkoutWebFragment) {
        // Null from the module is rejected with a NullPointerException, so callers never receive
        // null.
        return Preconditions.checkNotNullFromProvides(checkoutModule.provideCheckoutCallback(checkoutWebFragment));
    }

    @Override
    public AppWebViewClient.WebViewCallback get() {
        return provideCheckoutCallback(this.module, (CheckoutWebFragment) this.webProvider.get());
    }
}
