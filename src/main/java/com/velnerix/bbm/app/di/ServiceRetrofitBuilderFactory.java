/*
 * Dagger factory that produces a Retrofit.Builder from an OkHttpClient and a Gson, using the
 * provideRetrofitBuilder of its own module type.
 */
package com.velnerix.bbm.app.di;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ServiceRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final WoosmapNetworkModule module;

  /**
   * Resolved before the Gson on each call and passed to the module as the client argument.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public ServiceRetrofitBuilderFactory(WoosmapNetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Has the same shape as RetrofitBuilderFactory5 but is bound to a different module class, so
    // the two builders are configured separately.
    return provideServiceRetrofitBuilder(module, clientProvider.get(), gsonProvider.get());
  }

  public static ServiceRetrofitBuilderFactory create(WoosmapNetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new ServiceRetrofitBuilderFactory(module, clientProvider, gsonProvider);
  }

  public static Retrofit.Builder provideServiceRetrofitBuilder(WoosmapNetworkModule instance,
      OkHttpClient client, Gson gson) {
    // Calls a method with the same name as the one on NetworkClientModule, but it is resolved on
    // this factory's module type. Null is rejected.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder(client, gson));
  }
}
