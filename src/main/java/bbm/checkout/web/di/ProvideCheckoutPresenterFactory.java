package bbm.checkout.web.di;

import bbm.checkout.web.view.bridge.JavascriptBridge;
import bbm.checkout.web.view.bridge.JavascriptBridgeImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes a JavascriptBridgeImpl as the JavascriptBridge interface through
 * CheckoutModule.provideJavascriptBridge.
 */
public final class ProvideCheckoutPresenterFactory implements Factory<JavascriptBridge> {
  private final CheckoutModule module;
  private final Provider<JavascriptBridgeImpl> presenterProvider;

  public ProvideCheckoutPresenterFactory(CheckoutModule module,
      Provider<JavascriptBridgeImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Asks the provider for an implementation on every call; sharing depends on that provider's
   * scope.
   */
  @Override
  public JavascriptBridge get() {
    return proxyProvideJavascriptBridge(module, presenterProvider.get());
  }

  public static ProvideCheckoutPresenterFactory create(CheckoutModule module,
      Provider<JavascriptBridgeImpl> presenterProvider) {
    return new ProvideCheckoutPresenterFactory(module, presenterProvider);
  }

  /**
   * A null from the module method throws NullPointerException with the message below.
   */
  public static JavascriptBridge proxyProvideJavascriptBridge(CheckoutModule module,
      JavascriptBridgeImpl presenter) {
    return Preconditions.checkNotNull(
        module.provideJavascriptBridge(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
