/*
 * Exposes a BasketPresenter under the BasketContract.BasketActions type by passing it through
 * BasketFragmentModule.provideBasketPresenter. The presenter comes from its own provider, so how
 * it is built and whether it is shared is decided outside this class.
 */
package bbm.basket.di;

import com.velnerix.bbm.basket.BasketContract;
import com.velnerix.bbm.basket.presenter.BasketPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BasketSummaryProviderFactory implements Factory<BasketContract.BasketActions> {
  private final BasketFragmentModule module;

  private final javax.inject.Provider<BasketPresenter> provider;

  public BasketSummaryProviderFactory(BasketFragmentModule module,
      javax.inject.Provider<BasketPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BasketContract.BasketActions get() {
    // A presenter is pulled from the provider on every call and handed to the module; nothing is
    // stored here.
    return provideBasketPresenter(module, provider.get());
  }

  public static BasketSummaryProviderFactory create(BasketFragmentModule module,
      javax.inject.Provider<BasketPresenter> provider) {
    return new BasketSummaryProviderFactory(module, provider);
  }

  public static BasketContract.BasketActions provideBasketPresenter(BasketFragmentModule module,
      BasketPresenter instance) {
    // checkNotNull makes a null module result fail with a NullPointerException and this message.
    return Preconditions.checkNotNull(module.provideBasketPresenter(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
