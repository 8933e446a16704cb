/*
 * Each get() resolves the base client, the interceptor and the authenticator anew and calls the
 * module again, so nothing is cached here; a null from the module throws NullPointerException.
 */
package com.velnerix.bbm.app.di;

import app.usecase.factory.FendeMexAuthenticator;

import com.velnerix.bbm.app.net.interceptor.FendeMexAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Builds an OkHttpClient from another OkHttpClient binding plus a FendeMexAuthInterceptor and a
 * FendeMexAuthenticator, via RetrofitModuleD.provideAuthenticatedClient.
 */
public final class OkHttpClientV2Factory implements Factory<OkHttpClient> {
  private final RetrofitModuleD module;

  /**
   * Base client to be wrapped; since it shares this factory's OkHttpClient type, it has to come
   * from another binding, or get() would recurse without end.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<FendeMexAuthInterceptor> interceptorProvider;

  private final Provider<FendeMexAuthenticator> authenticatorProvider;

  public OkHttpClientV2Factory(RetrofitModuleD module,
      Provider<OkHttpClient> clientProvider,
      Provider<FendeMexAuthInterceptor> interceptorProvider,
      Provider<FendeMexAuthenticator> authenticatorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.interceptorProvider = interceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates these arguments left to right, so the client is built before the interceptor
    // and the interceptor before the authenticator.
    return provideOkHttpClientV2(module, clientProvider.get(), interceptorProvider.get(), authenticatorProvider.get());
  }

  public static OkHttpClientV2Factory create(RetrofitModuleD module,
      Provider<OkHttpClient> clientProvider,
      Provider<FendeMexAuthInterceptor> interceptorProvider,
      Provider<FendeMexAuthenticator> authenticatorProvider) {
    return new OkHttpClientV2Factory(module, clientProvider, interceptorProvider, authenticatorProvider);
  }

  public static OkHttpClient provideOkHttpClientV2(RetrofitModuleD instance,
      OkHttpClient client, FendeMexAuthInterceptor interceptor,
      FendeMexAuthenticator authenticator) {
    // Same module method name as OkHttpClientFactory3 uses, but called on RetrofitModuleD with the
    // FendeMex interceptor and authenticator types.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedClient(client, interceptor, authenticator));
  }
}
