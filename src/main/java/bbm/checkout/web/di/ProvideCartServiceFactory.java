/*
 * Dagger factory that builds a StoreSearchUseCase by having CheckoutModule adapt a
 * StoreByIdUseCase. get() resolves the provider and hands the module and value to the static
 * proxy, which can also be called directly with an instance already in hand.
 */
package bbm.checkout.web.di;

import com.velnerix.bbm.app.domain.usecase.store.StoreByIdUseCase;
import com.velnerix.bbm.app.domain.usecase.store.StoreSearchUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies StoreIdLookup (StoreSearchUseCase) by passing a ChannelStoreIdLookup (StoreByIdUseCase) through
 * CheckoutModule.provideStoreIdLookup.
 */
public final class ProvideCartServiceFactory implements Factory<StoreSearchUseCase> {
  private final CheckoutModule module;
  private final Provider<StoreByIdUseCase> cartServiceProvider;

  public ProvideCartServiceFactory(CheckoutModule module,
      Provider<StoreByIdUseCase> cartServiceProvider) {
    this.module = module;
    this.cartServiceProvider = cartServiceProvider;
  }

  @Override
  public StoreSearchUseCase get() {
    // The provider is asked on every call and this factory stores no result, so any reuse depends
    // on the provider's own scope.
    return proxyProvideStoreIdLookup(module, cartServiceProvider.get());
  }

  public static ProvideCartServiceFactory create(CheckoutModule module,
      Provider<StoreByIdUseCase> cartServiceProvider) {
    return new ProvideCartServiceFactory(module, cartServiceProvider);
  }

  public static StoreSearchUseCase proxyProvideStoreIdLookup(CheckoutModule module,
      StoreByIdUseCase cartService) {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of an injected null.
    return Preconditions.checkNotNull(
        module.provideStoreIdLookup(cartService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
