package bbm.checkout.web.di;

import com.velnerix.bbm.app.domain.order.ChannelStoreIdLookup;
import com.velnerix.bbm.app.domain.order.StoreIdLookup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies StoreIdLookup by passing a ChannelStoreIdLookup through
 * CheckoutModule.provideStoreIdLookup.
 */
public final class ProvideCartServiceFactory implements Factory<StoreIdLookup> {
  private final CheckoutModule module;
  private final Provider<ChannelStoreIdLookup> cartServiceProvider;

  public ProvideCartServiceFactory(CheckoutModule module,
      Provider<ChannelStoreIdLookup> cartServiceProvider) {
    this.module = module;
    this.cartServiceProvider = cartServiceProvider;
  }

  /**
   * Resolves the provider on every call; no instance is cached here.
   */
  @Override
  public StoreIdLookup get() {
    return proxyProvideStoreIdLookup(module, cartServiceProvider.get());
  }

  public static ProvideCartServiceFactory create(CheckoutModule module,
      Provider<ChannelStoreIdLookup> cartServiceProvider) {
    return new ProvideCartServiceFactory(module, cartServiceProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module method returns null.
   */
  public static StoreIdLookup proxyProvideStoreIdLookup(CheckoutModule module,
      ChannelStoreIdLookup cartService) {
    return Preconditions.checkNotNull(
        module.provideStoreIdLookup(cartService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
