/*
 * Builds a ProductMapper from an OrderDetailsPresenter. On each get(), the presenter comes from
 * its provider and is passed to the module's provideProductMapper, whose result is null-checked
 * before it is returned.
 */
package app.orderhistory.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mapper.ProductMapper;
import app.orderhistory.factory.OrderDetailsPresenter;
import javax.inject.Provider;

public final class ProductMapperFactory implements Factory<ProductMapper> {
  private final OrderHistoryModule module;

  private final Provider<OrderDetailsPresenter> presenterProvider;

  public ProductMapperFactory(OrderHistoryModule module,
      Provider<OrderDetailsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * No mapper is stored, so two get() calls make two module calls. They share state only if the
   * provider or the module returns shared objects.
   */
  @Override
  public ProductMapper get() {
    return provideProductMapper(module, presenterProvider.get());
  }

  public static ProductMapperFactory create(OrderHistoryModule module,
      Provider<OrderDetailsPresenter> presenterProvider) {
    return new ProductMapperFactory(module, presenterProvider);
  }

  public static ProductMapper provideProductMapper(OrderHistoryModule instance,
      OrderDetailsPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductMapper(presenter));
  }
}
