/*
 * Turns an OkHttpClient from its Provider into a Retrofit.Builder through
 * ApiModule.provideBasicRetrofitBuilder. get() fetches the client and delegates to the static
 * provision method, which create-built instances and direct callers share.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class BaseRetrofitBuilderFactory implements Factory<Retrofit. Builder> {
  private final ApiModule module;

  private final Provider<okhttp3.OkHttpClient> clientProvider;

  public BaseRetrofitBuilderFactory(ApiModule module,
      Provider<okhttp3.OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit. Builder get() {
    // Each call fetches a client and builds a fresh builder, since no result is held in a field.
    return provideBaseRetrofitBuilder(module, clientProvider.get());
  }

  public static BaseRetrofitBuilderFactory create(ApiModule module,
      Provider<okhttp3.OkHttpClient> clientProvider) {
    return new BaseRetrofitBuilderFactory(module, clientProvider);
  }

  public static Retrofit. Builder provideBaseRetrofitBuilder(ApiModule instance,
      okhttp3.OkHttpClient client) {
    // Throws instead of returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideBasicRetrofitBuilder(client));
  }
}
