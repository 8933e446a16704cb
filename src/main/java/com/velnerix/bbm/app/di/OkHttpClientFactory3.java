package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.net.interceptor.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

import provider.Provider2;

/**
 * Builds an OkHttpClient from another OkHttpClient binding plus an AuthInterceptor and an
 * Authenticator, through RetrofitModuleA.provideAuthenticatedClient.
 */
public final class OkHttpClientFactory3 implements Factory<OkHttpClient> {
  private final RetrofitModuleA module;

  /**
   * Must come from a binding other than the one this factory serves. Otherwise resolving it would
   * re-enter this get() endlessly.
   */
  private final Provider2<OkHttpClient> provider;

  private final Provider2<AuthInterceptor> interceptorProvider;

  private final Provider2<Authenticator> dependency;

  public OkHttpClientFactory3(RetrofitModuleA module,
      Provider2<OkHttpClient> provider, Provider2<AuthInterceptor> interceptorProvider,
      Provider2<Authenticator> dependency) {
    this.module = module;
    this.provider = provider;
    this.interceptorProvider = interceptorProvider;
    this.dependency = dependency;
  }

  @Override
  public OkHttpClient get() {
    // Arguments resolve left to right: base client, then interceptor, then authenticator, on every
    // call.
    return provideOkHttpClient(module, provider.get(), interceptorProvider.get(), dependency.get());
  }

  public static OkHttpClientFactory3 create(RetrofitModuleA module,
      Provider2<OkHttpClient> provider, Provider2<AuthInterceptor> interceptorProvider,
      Provider2<Authenticator> dependency) {
    return new OkHttpClientFactory3(module, provider, interceptorProvider, dependency);
  }

  public static OkHttpClient provideOkHttpClient(RetrofitModuleA instance,
      OkHttpClient client, AuthInterceptor interceptor,
      Authenticator authenticator) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedClient(client, interceptor, authenticator));
  }
}
