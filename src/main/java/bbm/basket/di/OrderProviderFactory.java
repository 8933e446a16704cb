/*
 * Exposes a ClubCardBasketLoader under the BasketLoader type by passing the instance from its
 * provider through BasketFragmentModule.provideBasketLoader. Callers that depend on BasketLoader
 * therefore get whatever the module builds from the ClubCardBasketLoader.
 */
package bbm.basket.di;

import com.velnerix.bbm.app.domain.basket.BasketLoader;
import com.velnerix.bbm.app.domain.basket.ClubCardBasketLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderProviderFactory implements Factory<BasketLoader> {
  private final BasketFragmentModule module;

  private final javax.inject.Provider<ClubCardBasketLoader> provider;

  public OrderProviderFactory(BasketFragmentModule module,
      javax.inject.Provider<ClubCardBasketLoader> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BasketLoader get() {
    // The loader is pulled from the provider on each call and is not kept here.
    return provideBasketLoader(module, provider.get());
  }

  public static OrderProviderFactory create(BasketFragmentModule module,
      javax.inject.Provider<ClubCardBasketLoader> provider) {
    return new OrderProviderFactory(module, provider);
  }

  public static BasketLoader provideBasketLoader(BasketFragmentModule module, ClubCardBasketLoader instance) {
    // checkNotNull throws a NullPointerException carrying this message if the module yields null.
    return Preconditions.checkNotNull(module.provideBasketLoader(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
