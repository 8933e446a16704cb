/*
 * Supplies a BasketContract.BasketView by passing the BasketFragment from its provider to
 * BasketFragmentModule.provideBasketView. The view object is whatever the module returns for that
 * fragment, and null is rejected.
 */
package bbm.basket.di;

import com.velnerix.bbm.basket.BasketContract;
import com.velnerix.bbm.basket.injector.BasketFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BasketTotalProviderFactory implements Factory<BasketContract.BasketView> {
  private final BasketFragmentModule module;

  private final javax.inject.Provider<BasketFragment> provider;

  public BasketTotalProviderFactory(BasketFragmentModule module,
      javax.inject.Provider<BasketFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BasketContract.BasketView get() {
    // Each call resolves the fragment again before asking the module, so no view is kept between
    // calls.
    return provideBasketView(module, provider.get());
  }

  public static BasketTotalProviderFactory create(BasketFragmentModule module,
      javax.inject.Provider<BasketFragment> provider) {
    return new BasketTotalProviderFactory(module, provider);
  }

  public static BasketContract.BasketView provideBasketView(BasketFragmentModule module, BasketFragment instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideBasketView(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
