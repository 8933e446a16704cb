/*
 * Dagger factory that produces FendeMexService from a Retrofit.Builder via
 * FendeMexApiModule.provideOmnistoreApi, with the module result checked for null before it is
 * returned.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;
import com.velnerix.bbm.app.net.api.FendeMexService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Supplies FendeMexService through FendeMexApiModule.provideOmnistoreApi. Each get() fetches a
 * builder and calls the module again, with no caching.
 */
public final class FendeMexServiceFactory implements Factory<FendeMexService> {
  private final FendeMexApiModule module;

  /**
   * Provider queried for a builder on each get(), before the module method runs.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  public FendeMexServiceFactory(FendeMexApiModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public FendeMexService get() {
    return provideFendeMexService(module, builderProvider.get());
  }

  public static FendeMexServiceFactory create(FendeMexApiModule module,
      Provider<Retrofit.Builder> builderProvider) {
    // Static creation method matching the constructor's arguments.
    return new FendeMexServiceFactory(module, builderProvider);
  }

  public static FendeMexService provideFendeMexService(FendeMexApiModule instance,
      Retrofit.Builder builder) {
    // A null service from the module raises NullPointerException here rather than reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideOmnistoreApi(builder));
  }
}
