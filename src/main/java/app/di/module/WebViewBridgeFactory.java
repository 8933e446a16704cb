/*
 * Supplies the WebViewBridge interface by passing a WebViewBridgeImpl from bridgeProvider to
 * CheckoutModule.provideWebViewBridge, so consumers see only the interface type; get() repeats the
 * lookup and module call each time.
 */
package app.di.module;

import bbm.checkout.web.view.webviewbridge.WebViewBridge;
import bbm.checkout.web.view.webviewbridge.WebViewBridgeImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewBridgeFactory implements Factory {
    /**
     * Must yield a WebViewBridgeImpl, since get() casts its raw result to that class.
     */
    private final Provider bridgeProvider;
    private final CheckoutModule module;

    public WebViewBridgeFactory(CheckoutModule checkoutModule, Provider bridgeProvider) {
        this.module = checkoutModule;
        this.bridgeProvider = bridgeProvider;
    }

    public static WebViewBridgeFactory create(CheckoutModule checkoutModule, Provider bridgeProvider) {
        return new WebViewBridgeFactory(checkoutModule, bridgeProvider);
    }

    public static WebViewBridge provideWebViewBridge(CheckoutModule checkoutModule, WebViewBridgeImpl webViewBridgeImpl) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(checkoutModule.provideWebViewBridge(webViewBridgeImpl));
    }

    @Override
    public WebViewBridge get() {
        return provideWebViewBridge(this.module, (WebViewBridgeImpl) this.bridgeProvider.get());
    }
}
