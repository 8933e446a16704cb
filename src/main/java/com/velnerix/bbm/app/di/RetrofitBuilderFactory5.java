/*
 * Dagger factory that produces a Retrofit.Builder from an OkHttpClient and a Gson through
 * NetworkClientModule.provideRetrofitBuilder.
 */
package com.velnerix.bbm.app.di;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Binds Retrofit.Builder for NetworkClientModule. ServiceRetrofitBuilderFactory binds the
 * same type from WoosmapNetworkModule, so the graph must keep the two keys apart.
 */
public final class RetrofitBuilderFactory5 implements Factory<Retrofit.Builder> {
  private final NetworkClientModule module;

  /**
   * Resolved on every get(), together with the Gson, before the module is called.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public RetrofitBuilderFactory5(NetworkClientModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // This class keeps no builder between calls. That matters because a Retrofit.Builder is
    // mutable, so each caller gets whatever the module returns for that call.
    return provideRetrofitBuilder(module, clientProvider.get(), gsonProvider.get());
  }

  public static RetrofitBuilderFactory5 create(NetworkClientModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new RetrofitBuilderFactory5(module, clientProvider, gsonProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(NetworkClientModule instance,
      OkHttpClient client, Gson gson) {
    // Throws NullPointerException if the module returns null instead of a builder.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder(client, gson));
  }
}
