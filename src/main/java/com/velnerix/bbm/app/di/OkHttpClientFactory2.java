/*
 * Wires an OkHttpClient together from three Providers and ApiModule.provideHttpClient. get()
 * fetches the base client, the AuthInterceptor and the Authenticator, then hands all three to the
 * static provision method, which rejects null. No state is shared across calls beyond the module
 * and the Providers set in the constructor.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.net.interceptor.AuthInterceptor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

/**
 * Produces an OkHttpClient from an existing OkHttpClient plus an AuthInterceptor and an
 * Authenticator, via ApiModule.provideHttpClient. The input client comes from its own Provider, so that
 * binding must not resolve back to this factory.
 */
public final class OkHttpClientFactory2 implements Factory<OkHttpClient> {
  private final ApiModule module;

  /**
   * Supplies the base client passed into the module, which is separate from the client this
   * factory returns.
   */
  private final Provider<okhttp3.OkHttpClient> clientProvider;

  private final Provider<AuthInterceptor> interceptorProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public OkHttpClientFactory2(ApiModule module, Provider<okhttp3.OkHttpClient> clientProvider,
      Provider<AuthInterceptor> interceptorProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.interceptorProvider = interceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are asked in argument order: client, then interceptor, then authenticator. If the
    // client Provider throws, the other two are never queried. Each call repeats all three
    // lookups, since nothing is cached here.
    return provideOkHttpClient(module, clientProvider.get(), interceptorProvider.get(),
        authenticatorProvider.get());
  }

  public static OkHttpClientFactory2 create(ApiModule module,
      Provider<okhttp3.OkHttpClient> clientProvider,
      Provider<AuthInterceptor> interceptorProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new OkHttpClientFactory2(module, clientProvider, interceptorProvider,
        authenticatorProvider);
  }

  public static OkHttpClient provideOkHttpClient(ApiModule instance, okhttp3.OkHttpClient client,
      AuthInterceptor interceptor, Authenticator authenticator) {
    // A null from provideHttpClient causes an exception, so the returned client is always
    // non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(client, interceptor, authenticator));
  }
}
