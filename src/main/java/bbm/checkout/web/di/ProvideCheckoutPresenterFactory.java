/*
 * Dagger factory that turns a WebViewBridgeImpl into the WebViewBridge binding by passing it
 * through CheckoutModule.provideJavascriptBridge. The instance field pair serves get(), while the
 * static create and proxy methods let callers build the factory or perform the conversion without
 * holding one.
 */
package bbm.checkout.web.di;

import bbm.checkout.web.view.webviewbridge.WebViewBridge;
import bbm.checkout.web.view.webviewbridge.WebViewBridgeImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes a WebViewBridgeImpl as the WebViewBridge interface through
 * CheckoutModule.provideJavascriptBridge.
 */
public final class ProvideCheckoutPresenterFactory implements Factory<WebViewBridge> {
  private final CheckoutModule module;
  private final Provider<WebViewBridgeImpl> presenterProvider;

  public ProvideCheckoutPresenterFactory(CheckoutModule module,
      Provider<WebViewBridgeImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WebViewBridge get() {
    // A fresh lookup on each call; whether the same bridge comes back depends only on the
    // provider.
    return proxyProvideJavascriptBridge(module, presenterProvider.get());
  }

  public static ProvideCheckoutPresenterFactory create(CheckoutModule module,
      Provider<WebViewBridgeImpl> presenterProvider) {
    return new ProvideCheckoutPresenterFactory(module, presenterProvider);
  }

  public static WebViewBridge proxyProvideJavascriptBridge(CheckoutModule module,
      WebViewBridgeImpl presenter) {
    // Null from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideJavascriptBridge(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
