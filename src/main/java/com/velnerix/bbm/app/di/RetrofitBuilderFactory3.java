/*
 * get() fetches an OkHttpClient and a Gson and passes both to
 * RetrofitModuleD.provideRetrofitBuilder, calling the module again on every get(); whether
 * builders are shared is up to the module.
 */
package com.velnerix.bbm.app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies a Retrofit.Builder from RetrofitModuleD. RetrofitBuilderV2Factory calls a method
 * of the same name on RetrofitModuleA, so the client inside the builder depends on which factory
 * is wired.
 */
public final class RetrofitBuilderFactory3 implements Factory<Retrofit.Builder> {
  private final RetrofitModuleD module;

  /**
   * Whichever OkHttpClient binding this resolves to is the client the builder carries, so changing
   * that binding changes every service later built from this builder.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public RetrofitBuilderFactory3(RetrofitModuleD module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder(module, clientProvider.get(), gsonProvider.get());
  }

  public static RetrofitBuilderFactory3 create(RetrofitModuleD module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new RetrofitBuilderFactory3(module, clientProvider, gsonProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(RetrofitModuleD instance,
      OkHttpClient okHttpClient, Gson gson) {
    // A null builder throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder(okHttpClient, gson));
  }
}
