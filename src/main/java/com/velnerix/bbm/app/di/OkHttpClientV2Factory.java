package com.velnerix.bbm.app.di;

import app.usecase.factory.FendeMexAuthenticator;

import com.velnerix.bbm.app.net.interceptor.FendeMexAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import provider.Provider2;

/**
 * Builds an OkHttpClient from another OkHttpClient binding plus a FendeMexAuthInterceptor and a
 * FendeMexAuthenticator, via OmnistoreNetworkModule.provideAuthenticatedClient.
 */
public final class OkHttpClientV2Factory implements Factory<OkHttpClient> {
  private final OmnistoreNetworkModule module;

  /**
   * Must resolve to a different binding than this factory's own. Otherwise get() would call itself
   * endlessly.
   */
  private final Provider2<OkHttpClient> clientProvider;

  private final Provider2<FendeMexAuthInterceptor> interceptorProvider;

  private final Provider2<FendeMexAuthenticator> authenticatorProvider;

  public OkHttpClientV2Factory(OmnistoreNetworkModule module,
      Provider2<OkHttpClient> clientProvider,
      Provider2<FendeMexAuthInterceptor> interceptorProvider,
      Provider2<FendeMexAuthenticator> authenticatorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.interceptorProvider = interceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments resolve left to right: client, interceptor, then authenticator. A new client comes
    // back each call unless the module reuses one.
    return provideOkHttpClientV2(module, clientProvider.get(), interceptorProvider.get(), authenticatorProvider.get());
  }

  public static OkHttpClientV2Factory create(OmnistoreNetworkModule module,
      Provider2<OkHttpClient> clientProvider,
      Provider2<FendeMexAuthInterceptor> interceptorProvider,
      Provider2<FendeMexAuthenticator> authenticatorProvider) {
    return new OkHttpClientV2Factory(module, clientProvider, interceptorProvider, authenticatorProvider);
  }

  public static OkHttpClient provideOkHttpClientV2(OmnistoreNetworkModule instance,
      OkHttpClient client, FendeMexAuthInterceptor interceptor,
      FendeMexAuthenticator authenticator) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedClient(client, interceptor, authenticator));
  }
}
