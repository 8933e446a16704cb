/*
 * Dagger factory for SellerService. get() resolves a Retrofit.Builder and a Gson, passes both to
 * the module's provideApi, and returns its non-null result.
 */
package com.velnerix.bbm.app.di;

import com.google.gson.Gson;

import javax.inject.Provider;

import com.velnerix.bbm.app.net.api.SellerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApiServiceFactory5 implements Factory<SellerService> {
  private final CoreNetworkModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<Gson> gsonProvider;

  public ApiServiceFactory5(CoreNetworkModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SellerService get() {
    // The builder is resolved before the Gson. Each call asks both providers again, since nothing
    // is cached here.
    return provideApiService(module, builderProvider.get(), gsonProvider.get());
  }

  public static ApiServiceFactory5 create(CoreNetworkModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<Gson> gsonProvider) {
    return new ApiServiceFactory5(module, builderProvider, gsonProvider);
  }

  public static SellerService provideApiService(CoreNetworkModule instance,
      Retrofit.Builder builder, Gson gson) {
    // provideApi receives the Gson separately from the builder. A null result from it triggers a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApi(builder, gson));
  }
}
