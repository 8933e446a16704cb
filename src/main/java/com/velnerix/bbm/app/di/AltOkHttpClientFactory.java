/*
 * Builds an OkHttpClient for Dagger by handing a base OkHttpClient, an AuthInterceptor and an
 * Authenticator to AuthApiModule.provideAuthHttpClient. get() pulls each dependency from its
 * Provider in argument order and routes them through the static provideAltOkHttpClient. Because of
 * that routing, direct callers and the Provider path share the same null check.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.net.interceptor.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

public final class AltOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AuthApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<AuthInterceptor> interceptorProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public AltOkHttpClientFactory(AuthApiModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<AuthInterceptor> interceptorProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.interceptorProvider = interceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  public static AltOkHttpClientFactory create(AuthApiModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<AuthInterceptor> interceptorProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new AltOkHttpClientFactory(module, clientProvider, interceptorProvider, authenticatorProvider);
  }

  public static OkHttpClient provideAltOkHttpClient(AuthApiModule module,
      OkHttpClient client, AuthInterceptor interceptor, Authenticator authenticator) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null client never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.provideAuthHttpClient(client, interceptor, authenticator));
  }

  @Override
  public OkHttpClient get() {
    // No caching happens here: every call fetches the three dependencies again and asks the module
    // for a new result.
    return provideAltOkHttpClient(module, clientProvider.get(), interceptorProvider.get(), authenticatorProvider.get());
  }
}
