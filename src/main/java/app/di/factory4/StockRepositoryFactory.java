/*
 * Dagger factory producing a BasketViewBase by handing a StockListAdapter, fetched from its
 * provider on each get(), to the module's provideAdapter.
 */
package app.di.factory4;

import app.basket.view.BasketViewBase;
import app.basket.view.StockListAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StockRepositoryFactory implements Factory<BasketViewBase> {
  private final StoreStockModule module;

  private final Provider adapterProvider;

  public StockRepositoryFactory(StoreStockModule module, Provider adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public BasketViewBase get() {
    // Casting the raw provider result means a provider bound to something other than
    // StockListAdapter fails with ClassCastException.
    return provideStockRepository(module, (StockListAdapter) adapterProvider.get());
  }

  public static StockRepositoryFactory create(StoreStockModule module, Provider adapterProvider) {
    return new StockRepositoryFactory(module, adapterProvider);
  }

  public static BasketViewBase provideStockRepository(StoreStockModule instance,
      StockListAdapter adapter) {
    // Null results from provideAdapter are turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAdapter(adapter));
  }
}
