/*
 * Supplies a Retrofit.Builder built by AuthApiModule.provideRetrofitBuilder around an OkHttpClient
 * taken from its Provider. get() routes through provideRetrofitBuilder, which rejects a null
 * builder.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final AuthApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitBuilderFactory(AuthApiModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static RetrofitBuilderFactory create(AuthApiModule module,
      Provider<OkHttpClient> clientProvider) {
    return new RetrofitBuilderFactory(module, clientProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(AuthApiModule module,
      OkHttpClient client) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitBuilder(client));
  }

  @Override
  public Retrofit.Builder get() {
    // Each call fetches the client and asks the module again; this factory returns whatever the
    // module gives, with no caching.
    return provideRetrofitBuilder(module, clientProvider.get());
  }
}
