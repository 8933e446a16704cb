/*
 * Supplies a CustomerApiV3 by pulling a Retrofit.Builder and a Gson from their Providers and
 * passing both to ApiModule.provideBasicApi. get() is the instance entry point, while create and
 * provideApiService are static so callers can build the factory or run the provision directly.
 */
package com.velnerix.bbm.app.di;

import com.google.gson.Gson;

import com.velnerix.bbm.app.net.api.CustomerApiV3;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApiServiceFactory2 implements Factory<CustomerApiV3> {
  private final ApiModule module;

  private final Provider<Retrofit. Builder> builderProvider;

  private final Provider<Gson> gsonProvider;

  public ApiServiceFactory2(ApiModule module, Provider<Retrofit. Builder> builderProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CustomerApiV3 get() {
    // Both Providers are asked on every call, and nothing is cached here, so each get() runs
    // provideBasicApi again.
    return provideApiService(module, builderProvider.get(), gsonProvider.get());
  }

  public static ApiServiceFactory2 create(ApiModule module,
      Provider<Retrofit. Builder> builderProvider, Provider<Gson> gsonProvider) {
    return new ApiServiceFactory2(module, builderProvider, gsonProvider);
  }

  public static CustomerApiV3 provideApiService(ApiModule instance, Retrofit.Builder builder,
      Gson gson) {
    // A null from provideBasicApi makes checkNotNullFromProvides throw, so this method never
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBasicApi(builder, gson));
  }
}
