/*
 * Supplies a WebViewUrlHandler by handing the WebViewUrlRouter from webProvider to
 * CheckoutModule.provideCheckoutWebView; get() repeats that lookup and call each time and keeps no
 * result.
 */
package app.di.module;

import bbm.checkout.web.view.WebViewUrlRouter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.webview.WebViewUrlHandler;

public final class CheckoutPaymentFactory implements Factory {
    private final CheckoutModule module;
    /**
     * Holds the WebViewUrlRouter source; get() casts its raw result to that type.
     */
    private final Provider webProvider;

    public CheckoutPaymentFactory(CheckoutModule checkoutModule, Provider webProvider) {
        this.module = checkoutModule;
        this.webProvider = webProvider;
    }

    public static CheckoutPaymentFactory create(CheckoutModule checkoutModule, Provider webProvider) {
        return new CheckoutPaymentFactory(checkoutModule, webProvider);
    }

    public static WebViewUrlHandler provideCheckoutPayment(CheckoutModule checkoutModule, WebViewUrlRouter webViewUrlRouter) {
        // The module's result passes Dagger's null check, which throws NullPointerException on
        // null.
        return Preconditions.checkNotNullFromProvides(checkoutModule.provideCheckoutWebView(webViewUrlRouter));
    }

    @Override
    public WebViewUrlHandler get() {
        return provideCheckoutPayment(this.module, (WebViewUrlRouter) this.webProvider.get());
    }
}
