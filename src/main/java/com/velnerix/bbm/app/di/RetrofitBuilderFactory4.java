/*
 * Produces a Retrofit.Builder from an OkHttpClient via CoreNetworkModule.provideRetrofitBuilder.
 * get() resolves the client first, then hands it to the static method, which calls the module and
 * checks the result for null.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitBuilderFactory4 implements Factory<Retrofit.Builder> {
  private final CoreNetworkModule module;

  private final Provider<OkHttpClient> provider;

  public RetrofitBuilderFactory4(CoreNetworkModule module, Provider<OkHttpClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Retrofit.Builder get() {
    // Each call resolves the client again and asks the module for a builder again.
    return provideRetrofitBuilder(module, provider.get());
  }

  public static RetrofitBuilderFactory4 create(CoreNetworkModule module,
      Provider<OkHttpClient> provider) {
    return new RetrofitBuilderFactory4(module, provider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(CoreNetworkModule instance,
      OkHttpClient provider) {
    // A null builder from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder(provider));
  }
}
