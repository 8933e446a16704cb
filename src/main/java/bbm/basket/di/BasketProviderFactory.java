/*
 * Supplies a BasketNavigator by passing the BasketFragment from its provider to
 * BasketFragmentModule.provideBasketCallback. The static provideBasketCallback can be called
 * directly with a fragment and skips the provider.
 */
package bbm.basket.di;

import com.velnerix.bbm.basket.BasketNavigator;
import com.velnerix.bbm.basket.injector.BasketFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BasketProviderFactory implements Factory<BasketNavigator> {
  private final BasketFragmentModule module;

  private final javax.inject.Provider<BasketFragment> provider;

  public BasketProviderFactory(BasketFragmentModule module,
      javax.inject.Provider<BasketFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BasketNavigator get() {
    // The fragment is fetched from the provider each time; this class adds no caching.
    return provideBasketCallback(module, provider.get());
  }

  public static BasketProviderFactory create(BasketFragmentModule module,
      javax.inject.Provider<BasketFragment> provider) {
    return new BasketProviderFactory(module, provider);
  }

  public static BasketNavigator provideBasketCallback(BasketFragmentModule module, BasketFragment instance) {
    // A null navigator from the module throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideBasketCallback(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
