/*
 * Produces an OkHttpClient by combining a base client, an AuthInterceptor and an okhttp3
 * Authenticator through NetworkClientModule.provideAuthenticatedClient. get() resolves all three
 * providers, then hands the values to the static method, which calls the module and checks the
 * result for null. Nothing is cached, so each get() resolves the providers and calls the module
 * again.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import com.velnerix.bbm.app.net.interceptor.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

public final class AuthenticatedClientFactory implements Factory<OkHttpClient> {
  private final NetworkClientModule module;

  /**
   * Base client passed to the module as the first argument, which is distinct from the client this
   * factory returns.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<AuthInterceptor> interceptorProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public AuthenticatedClientFactory(NetworkClientModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<AuthInterceptor> interceptorProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.interceptorProvider = interceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates the arguments left to right: client, then interceptor, then authenticator. An
    // exception from an earlier provider stops the later ones from being resolved.
    return provideAuthenticatedClient(module, clientProvider.get(), interceptorProvider.get(), authenticatorProvider.get());
  }

  public static AuthenticatedClientFactory create(NetworkClientModule module,
      Provider<OkHttpClient> clientProvider, Provider<AuthInterceptor> interceptorProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new AuthenticatedClientFactory(module, clientProvider, interceptorProvider, authenticatorProvider);
  }

  /**
   * Static entry point for callers that already hold resolved values and need no provider
   * indirection.
   */
  public static OkHttpClient provideAuthenticatedClient(NetworkClientModule instance,
      OkHttpClient client, AuthInterceptor interceptor, Authenticator authenticator) {
    // A null returned by the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedClient(client, interceptor, authenticator));
  }
}
