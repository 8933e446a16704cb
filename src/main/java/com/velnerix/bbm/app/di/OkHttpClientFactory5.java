/*
 * Dagger factory that takes an existing OkHttpClient plus a QueryParamInterceptor and returns the
 * client produced by the module's provideInterceptingClient.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import com.velnerix.bbm.app.net.interceptor.QueryParamInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory5 implements Factory<OkHttpClient> {
  private final WoosmapNetworkModule module;

  /**
   * This input client is a separate dependency from the client this factory produces, even though
   * both have the OkHttpClient type.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<QueryParamInterceptor> interceptorProvider;

  public OkHttpClientFactory5(WoosmapNetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<QueryParamInterceptor> interceptorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The base client is resolved before the interceptor, because arguments are evaluated left to
    // right.
    return provideOkHttpClient(module, clientProvider.get(), interceptorProvider.get());
  }

  public static OkHttpClientFactory5 create(WoosmapNetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<QueryParamInterceptor> interceptorProvider) {
    return new OkHttpClientFactory5(module, clientProvider, interceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(WoosmapNetworkModule instance,
      OkHttpClient client, QueryParamInterceptor interceptor) {
    // The module decides whether the result is a new client or the same object. Only null is
    // rejected here.
    return Preconditions.checkNotNullFromProvides(instance.provideInterceptingClient(client, interceptor));
  }
}
