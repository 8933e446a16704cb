/*
 * Dagger factory that derives an OkHttpClient from another OkHttpClient binding, adding an
 * AuthInterceptor and an okhttp3 Authenticator through RetrofitModuleA.provideAuthenticatedClient.
 * All three inputs are fetched on every get(), and no result is kept.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.net.interceptor.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class OkHttpClientFactory3 implements Factory<OkHttpClient> {
  private final RetrofitModuleA module;

  /**
   * Supplies the base client that gets wrapped; since it has this factory's own type, it has to
   * resolve to a different binding or get() would recurse without end.
   */
  private final Provider<OkHttpClient> provider;

  private final Provider<AuthInterceptor> interceptorProvider;

  private final Provider<Authenticator> dependency;

  public OkHttpClientFactory3(RetrofitModuleA module,
      Provider<OkHttpClient> provider, Provider<AuthInterceptor> interceptorProvider,
      Provider<Authenticator> dependency) {
    this.module = module;
    this.provider = provider;
    this.interceptorProvider = interceptorProvider;
    this.dependency = dependency;
  }

  @Override
  public OkHttpClient get() {
    // Argument order matches provideAuthenticatedClient: base client, interceptor, authenticator.
    return provideOkHttpClient(module, provider.get(), interceptorProvider.get(), dependency.get());
  }

  public static OkHttpClientFactory3 create(RetrofitModuleA module,
      Provider<OkHttpClient> provider, Provider<AuthInterceptor> interceptorProvider,
      Provider<Authenticator> dependency) {
    return new OkHttpClientFactory3(module, provider, interceptorProvider, dependency);
  }

  public static OkHttpClient provideOkHttpClient(RetrofitModuleA instance,
      OkHttpClient client, AuthInterceptor interceptor,
      Authenticator authenticator) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedClient(client, interceptor, authenticator));
  }
}
