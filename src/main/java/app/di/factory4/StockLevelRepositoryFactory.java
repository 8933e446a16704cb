/*
 * Dagger factory for BasketView that calls the module's provideView with the
 * StoreStockLevelActivity its provider yields on each get(), rejecting null results.
 */
package app.di.factory4;

import bbm.stock.view.StoreStockLevelActivity;

import app.ui.contracts.BasketView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StockLevelRepositoryFactory implements Factory<BasketView> {
  private final StoreStockModule module;

  private final Provider activityProvider;

  public StockLevelRepositoryFactory(StoreStockModule module, Provider activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public BasketView get() {
    return provideStockLevelRepository(module, (StoreStockLevelActivity) activityProvider.get());
  }

  public static StockLevelRepositoryFactory create(StoreStockModule module,
      Provider activityProvider) {
    return new StockLevelRepositoryFactory(module, activityProvider);
  }

  public static BasketView provideStockLevelRepository(StoreStockModule instance,
      StoreStockLevelActivity activity) {
    // Nothing is cached here: each get() calls provideView again, so whether the same BasketView
    // is reused depends on how the module and the activity provider are scoped.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
