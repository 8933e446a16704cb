/*
 * Builds an AddressService by passing a Retrofit.Builder from its provider to
 * NetworkModule2.provideMainApi. The builder is fetched anew on each get() and no result is kept,
 * so every call runs the module method again.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import com.velnerix.bbm.app.net.api.AddressService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ProvideApiServiceFactory implements Factory<AddressService> {
  private final NetworkModule2 module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ProvideApiServiceFactory(NetworkModule2 module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public AddressService get() {
    return provideApiService(module, retrofitBuilderProvider.get());
  }

  public static ProvideApiServiceFactory create(NetworkModule2 module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ProvideApiServiceFactory(module, retrofitBuilderProvider);
  }

  public static AddressService provideApiService(NetworkModule2 instance,
      Retrofit.Builder retrofitBuilder) {
    // checkNotNullFromProvides throws NullPointerException if provideMainApi returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideMainApi(retrofitBuilder));
  }
}
