/*
 * Dagger factory supplying a raw List from the module's providesBasketEans for the
 * StoreStockLevelActivity the activity provider returns on each get().
 */
package app.di.factory4;

import bbm.stock.view.StoreStockLevelActivity;

import javax.inject.Provider;

import dagger.internal.Factory;

import java.util.List;

public final class ProductListFactory implements Factory<List> {
  private final StoreStockModule module;

  private final Provider activityProvider;

  public ProductListFactory(StoreStockModule module, Provider activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public List get() {
    return provideProductList(module, (StoreStockLevelActivity) activityProvider.get());
  }

  public static ProductListFactory create(StoreStockModule module, Provider activityProvider) {
    return new ProductListFactory(module, activityProvider);
  }

  public static List provideProductList(StoreStockModule instance,
      StoreStockLevelActivity activity) {
    // No null check is applied, so whatever providesBasketEans returns, null included, is handed
    // on unchanged; this raw List fixes no element type.
    return instance.providesBasketEans(activity);
  }
}
