/*
 * Produces an OkHttpClient through NetworkModule.provideAuthClient, passing it a base OkHttpClient
 * together with an AuthInterceptor and an Authenticator. The static provideOkHttpClient carries
 * the module call and its null check. get() feeds it fresh values from the three Providers, so
 * both entry points behave the same.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.net.interceptor.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<AuthInterceptor> interceptorProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public OkHttpClientFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<AuthInterceptor> interceptorProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.interceptorProvider = interceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  public static OkHttpClientFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<AuthInterceptor> interceptorProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new OkHttpClientFactory(module, clientProvider, interceptorProvider, authenticatorProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule module, OkHttpClient client,
      AuthInterceptor interceptor, Authenticator authenticator) {
    // Throws NullPointerException if provideAuthClient returns null.
    return Preconditions.checkNotNullFromProvides(module.provideAuthClient(client, interceptor, authenticator));
  }

  @Override
  public OkHttpClient get() {
    // Providers are called in argument order, client first; each call asks the module for a result
    // again, with no caching here.
    return provideOkHttpClient(module, clientProvider.get(), interceptorProvider.get(), authenticatorProvider.get());
  }
}
