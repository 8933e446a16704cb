/*
 * Part of the store stock Dagger graph, this factory links the activity binding to a
 * BasketViewBase.BasketViewListener so the listener can be injected wherever the graph needs one.
 */
package app.di.factory4;

import bbm.stock.view.StoreStockLevelActivity;

import app.basket.view.BasketViewBase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies BasketViewBase.BasketViewListener from the module's provideAdapterListener, called with the
 * activity fetched anew on each get().
 */
public final class StockListenerFactory implements Factory<BasketViewBase.BasketViewListener> {
  private final StoreStockModule module;

  private final Provider activityProvider;

  public StockListenerFactory(StoreStockModule module, Provider activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public BasketViewBase.BasketViewListener get() {
    // The raw activity provider's result is cast to StoreStockLevelActivity; a binding of another
    // type throws ClassCastException here.
    return provideStockListener(module, (StoreStockLevelActivity) activityProvider.get());
  }

  public static StockListenerFactory create(StoreStockModule module, Provider activityProvider) {
    return new StockListenerFactory(module, activityProvider);
  }

  public static BasketViewBase.BasketViewListener provideStockListener(StoreStockModule instance,
      StoreStockLevelActivity activity) {
    // A null listener from provideAdapterListener raises NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAdapterListener(activity));
  }
}
