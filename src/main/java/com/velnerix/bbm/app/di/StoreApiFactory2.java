/*
 * Produces a GciLoginService from a Retrofit.Builder via ApiModule.provideAuthApi. get() resolves
 * the builder and routes it through provideStoreApi, which checks that the result is not null.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.net.api.GciLoginService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StoreApiFactory2 implements Factory<GciLoginService> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public StoreApiFactory2(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public static StoreApiFactory2 create(ApiModule module,
      Provider<Retrofit.Builder> builderProvider) {
    return new StoreApiFactory2(module, builderProvider);
  }

  public static GciLoginService provideStoreApi(ApiModule module,
      Retrofit.Builder builder) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(module.provideAuthApi(builder));
  }

  @Override
  public GciLoginService get() {
    // The builder is requested and the module is called on every invocation.
    return provideStoreApi(module, builderProvider.get());
  }
}
