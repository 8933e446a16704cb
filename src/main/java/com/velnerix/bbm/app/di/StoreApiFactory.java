/*
 * Dagger factory for ConfigApi. get() takes a Retrofit.Builder from a raw provider and passes it
 * to NetworkModule2.provideConfigApi, returning the result once it is confirmed non-null.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import com.velnerix.bbm.app.net.api.ConfigApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreApiFactory implements Factory<ConfigApi> {
  private final NetworkModule2 module;

  private final javax.inject.Provider providerProvider;

  public StoreApiFactory(NetworkModule2 module, javax.inject.Provider providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ConfigApi get() {
    // The builder is fetched again on each call and cast at runtime, so the provider must be bound
    // to a Retrofit.Builder.
    return provideStoreApi(module, (Retrofit.Builder) providerProvider.get());
  }

  public static StoreApiFactory create(NetworkModule2 module,
      javax.inject.Provider providerProvider) {
    return new StoreApiFactory(module, providerProvider);
  }

  public static ConfigApi provideStoreApi(NetworkModule2 instance, Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigApi(builder));
  }
}
