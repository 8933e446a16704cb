/*
 * Dagger factory that builds an ApiService by handing a StoreStockMapper, fetched from the mapper
 * provider on each get(), to the module's provideMapper method and rejecting a null result.
 */
package app.di.factory4;

import app.stock.ApiService;
import app.stock.StoreStockMapper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory implements Factory<ApiService> {
  private final StoreStockModule module;

  private final Provider mapperProvider;

  public ApiServiceFactory(StoreStockModule module, Provider mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(module, (StoreStockMapper) mapperProvider.get());
  }

  public static ApiServiceFactory create(StoreStockModule module, Provider mapperProvider) {
    return new ApiServiceFactory(module, mapperProvider);
  }

  public static ApiService provideApiService(StoreStockModule instance, StoreStockMapper mapper) {
    // checkNotNullFromProvides throws a NullPointerException if provideMapper returns null, so
    // callers never receive a null ApiService.
    return Preconditions.checkNotNullFromProvides(instance.provideMapper(mapper));
  }
}
