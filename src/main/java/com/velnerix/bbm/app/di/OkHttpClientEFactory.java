/*
 * Produces an OkHttpClient via NetworkModule.provideAuthClientCopy from a base client, an
 * AuthInterceptor and an Authenticator. get() resolves all three from their Providers and sends
 * them through provideEOkHttpClient, which enforces a non-null result. It differs from
 * OkHttpClientFactory only in which module method it calls.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.net.interceptor.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

public final class OkHttpClientEFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<AuthInterceptor> interceptorProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public OkHttpClientEFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<AuthInterceptor> interceptorProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.interceptorProvider = interceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  public static OkHttpClientEFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<AuthInterceptor> interceptorProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new OkHttpClientEFactory(module, clientProvider, interceptorProvider, authenticatorProvider);
  }

  public static OkHttpClient provideEOkHttpClient(NetworkModule module, OkHttpClient client,
      AuthInterceptor interceptor, Authenticator authenticator) {
    // A NullPointerException here means provideAuthClientCopy returned null.
    return Preconditions.checkNotNullFromProvides(module.provideAuthClientCopy(client, interceptor, authenticator));
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so the client is resolved before the interceptor and
    // the authenticator; nothing is cached.
    return provideEOkHttpClient(module, clientProvider.get(), interceptorProvider.get(), authenticatorProvider.get());
  }
}
