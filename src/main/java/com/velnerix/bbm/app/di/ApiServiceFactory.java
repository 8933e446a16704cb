/*
 * Dagger factory for a CustomerApiV2 whose Retrofit instance uses the supplied Gson as its
 * converter. get() resolves a builder and a Gson from two raw providers, casts both, and passes
 * them to NetworkModule.provideApiService.
 */
package com.velnerix.bbm.app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import com.velnerix.bbm.app.net.api.CustomerApiV2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiServiceFactory implements Factory<CustomerApiV2> {
  private final NetworkModule module;

  private final javax.inject.Provider builderProvider;

  private final javax.inject.Provider gsonProvider;

  public ApiServiceFactory(NetworkModule module, javax.inject.Provider builderProvider,
      javax.inject.Provider gsonProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CustomerApiV2 get() {
    // Both providers are queried on every call, the builder first and then the Gson; NetworkModule
    // then adds the converter, sets the base URL and builds a new Retrofit each time.
    return provideApiService(module, (Retrofit.Builder) builderProvider.get(), (Gson) gsonProvider.get());
  }

  public static ApiServiceFactory create(NetworkModule module,
      javax.inject.Provider builderProvider, javax.inject.Provider gsonProvider) {
    return new ApiServiceFactory(module, builderProvider, gsonProvider);
  }

  public static CustomerApiV2 provideApiService(NetworkModule instance, Retrofit.Builder builder,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(builder, gson));
  }
}
