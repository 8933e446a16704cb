/*
 * Produces a Retrofit.Builder from an OkHttpClient through
 * NetworkModule.provideRetrofitBuilderWithGson. It matches ProvideRetrofitBuilderFactory except
 * for the module method it calls, so the two build Retrofit.Builder objects through different
 * NetworkModule methods from the same kind of input.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ProvideRetrofitBuilderAltFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ProvideRetrofitBuilderAltFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilderAlt(module, okHttpClientProvider.get());
  }

  public static ProvideRetrofitBuilderAltFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ProvideRetrofitBuilderAltFactory(module, okHttpClientProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilderAlt(NetworkModule instance,
      OkHttpClient okHttpClient) {
    // A null from provideRetrofitBuilderWithGson raises NullPointerException. The client is read
    // again on each get().
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilderWithGson(okHttpClient));
  }
}
