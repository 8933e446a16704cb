/*
 * Makes a Retrofit.Builder from an OkHttpClient and a Gson, each drawn from its own Provider,
 * through NetworkModule2.provideRetrofitBuilder. get() fetches both values and delegates to the
 * static provision method, which enforces a non-null result.
 */
package com.velnerix.bbm.app.di;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitBuilderFactory2 implements Factory<Retrofit. Builder> {
  private final NetworkModule2 module;

  private final Provider<okhttp3.OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public RetrofitBuilderFactory2(NetworkModule2 module,
      Provider<okhttp3.OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit. Builder get() {
    // The client is fetched before the Gson. Because nothing is cached, every call asks both
    // Providers and runs the module method again.
    return provideRetrofitBuilder(module, clientProvider.get(), gsonProvider.get());
  }

  public static RetrofitBuilderFactory2 create(NetworkModule2 module,
      Provider<okhttp3.OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new RetrofitBuilderFactory2(module, clientProvider, gsonProvider);
  }

  public static Retrofit. Builder provideRetrofitBuilder(NetworkModule2 instance,
      okhttp3.OkHttpClient client, Gson gson) {
    // A null builder from the module leads to an exception here rather than a null return.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder(client, gson));
  }
}
