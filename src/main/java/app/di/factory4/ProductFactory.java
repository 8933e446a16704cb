/*
 * Dagger factory that asks the module's providesProduct for the Product belonging to the
 * StoreStockLevelActivity fetched from the activity provider on every get().
 */
package app.di.factory4;

import bbm.stock.view.StoreStockLevelActivity;

import com.velnerix.bbm.app.domain.model.Product;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProductFactory implements Factory<Product> {
  private final StoreStockModule module;

  private final Provider activityProvider;

  public ProductFactory(StoreStockModule module, Provider activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Product get() {
    return provideProduct(module, (StoreStockLevelActivity) activityProvider.get());
  }

  public static ProductFactory create(StoreStockModule module, Provider activityProvider) {
    return new ProductFactory(module, activityProvider);
  }

  public static Product provideProduct(StoreStockModule instance, StoreStockLevelActivity activity) {
    // The result is returned without a null check, so a null from providesProduct is passed on to
    // the injection site as it is.
    return instance.providesProduct(activity);
  }
}
