/*
 * Dagger factory for Retrofit.Builder backed by RetrofitModuleA.provideRetrofitBuilder, with the
 * OkHttpClient and Gson taken from providers on each get(). RetrofitBuilderFactory3 calls the
 * same-named method on RetrofitModuleD, so the two can supply builders over different clients.
 */
package com.velnerix.bbm.app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitBuilderV2Factory implements Factory<Retrofit.Builder> {
  private final RetrofitModuleA module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public RetrofitBuilderV2Factory(RetrofitModuleA module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilderV2(module, clientProvider.get(), gsonProvider.get());
  }

  public static RetrofitBuilderV2Factory create(RetrofitModuleA module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new RetrofitBuilderV2Factory(module, clientProvider, gsonProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilderV2(RetrofitModuleA instance,
      OkHttpClient okHttpClient, Gson gson) {
    // The static method name carries V2 but the module method does not; a null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder(okHttpClient, gson));
  }
}
