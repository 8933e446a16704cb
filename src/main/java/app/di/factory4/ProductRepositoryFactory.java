/*
 * Dagger factory for LocationStoreView: each get() obtains a StoreSelectPresenter from its
 * provider and passes it to the module's providePresenter, whose result is returned.
 */
package app.di.factory4;

import app.ui.contracts.LocationStoreView;
import app.storeselect.presenter.StoreSelectPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductRepositoryFactory implements Factory<LocationStoreView> {
  private final StoreStockModule module;

  private final Provider presenterProvider;

  public ProductRepositoryFactory(StoreStockModule module, Provider presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LocationStoreView get() {
    // The provider is raw, so the presenter is cast; a provider of another type would fail here
    // with ClassCastException.
    return provideProductRepository(module, (StoreSelectPresenter) presenterProvider.get());
  }

  public static ProductRepositoryFactory create(StoreStockModule module,
      Provider presenterProvider) {
    return new ProductRepositoryFactory(module, presenterProvider);
  }

  public static LocationStoreView provideProductRepository(StoreStockModule instance,
      StoreSelectPresenter presenter) {
    // A null from providePresenter throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
