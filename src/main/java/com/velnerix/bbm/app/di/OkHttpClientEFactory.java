package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.net.interceptor.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.Provider2;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

/**
 * Takes the same three inputs from NetworkModule as OkHttpClientFactory but delegates to
 * provideAuthClientCopy, so the two factories build clients through different module methods.
 */
public final class OkHttpClientEFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider2<OkHttpClient> clientProvider;

  private final Provider2<AuthInterceptor> interceptorProvider;

  private final Provider2<Authenticator> authenticatorProvider;

  public OkHttpClientEFactory(NetworkModule module,
      Provider2<OkHttpClient> clientProvider,
      Provider2<AuthInterceptor> interceptorProvider,
      Provider2<Authenticator> authenticatorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.interceptorProvider = interceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  public static OkHttpClientEFactory create(NetworkModule module,
      Provider2<OkHttpClient> clientProvider,
      Provider2<AuthInterceptor> interceptorProvider,
      Provider2<Authenticator> authenticatorProvider) {
    return new OkHttpClientEFactory(module, clientProvider, interceptorProvider, authenticatorProvider);
  }

  public static OkHttpClient provideEOkHttpClient(NetworkModule module, OkHttpClient client,
      AuthInterceptor interceptor, Authenticator authenticator) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthClientCopy(client, interceptor, authenticator));
  }

  @Override
  public OkHttpClient get() {
    // Reads the client, interceptor and authenticator in that order on each call, then calls the
    // module. No instance is kept between calls.
    return provideEOkHttpClient(module, clientProvider.get(), interceptorProvider.get(), authenticatorProvider.get());
  }
}
