/*
 * Exposes a BasketAdapter as a BasketListAdapter by passing the instance from its provider through
 * BasketFragmentModule.provideBasketAdapterCallback. The module method alone picks the returned
 * object, and it must not return null.
 */
package bbm.basket.di;

import com.velnerix.bbm.basket.adapter.BasketAdapter;
import com.velnerix.bbm.basket.adapter.BasketListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BasketItemProviderFactory implements Factory<BasketListAdapter> {
  private final BasketFragmentModule module;

  private final javax.inject.Provider<BasketAdapter> provider;

  public BasketItemProviderFactory(BasketFragmentModule module,
      javax.inject.Provider<BasketAdapter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BasketListAdapter get() {
    // The adapter is requested from the provider on every call, so this factory holds no instance
    // between calls.
    return provideBasketAdapterCallback(module, provider.get());
  }

  public static BasketItemProviderFactory create(BasketFragmentModule module,
      javax.inject.Provider<BasketAdapter> provider) {
    return new BasketItemProviderFactory(module, provider);
  }

  public static BasketListAdapter provideBasketAdapterCallback(BasketFragmentModule module,
      BasketAdapter instance) {
    // checkNotNull throws a NullPointerException with this message when the module hands back
    // null.
    return Preconditions.checkNotNull(module.provideBasketAdapterCallback(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
