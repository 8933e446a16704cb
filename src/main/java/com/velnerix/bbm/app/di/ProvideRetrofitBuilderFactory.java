/*
 * Produces a Retrofit.Builder by passing an OkHttpClient from its provider to
 * NetworkModule.provideRetrofitBuilder. It differs from ProvideRetrofitBuilderAltFactory only in
 * this module method, which there is provideRetrofitBuilderWithGson. Each get() reads the client
 * and calls the module again.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ProvideRetrofitBuilderFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder(module, okHttpClientProvider.get());
  }

  public static ProvideRetrofitBuilderFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ProvideRetrofitBuilderFactory(module, okHttpClientProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(NetworkModule instance,
      OkHttpClient okHttpClient) {
    // checkNotNullFromProvides turns a null builder into NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder(okHttpClient));
  }
}
