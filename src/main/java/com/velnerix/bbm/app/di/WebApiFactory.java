/*
 * Dagger factory that builds WoosmapService from a graph-supplied Retrofit.Builder through
 * provideWoosmapApi.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import com.velnerix.bbm.app.net.api.WoosmapService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class WebApiFactory implements Factory<WoosmapService> {
  private final WoosmapNetworkModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public WebApiFactory(WoosmapNetworkModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public WoosmapService get() {
    // Resolves the builder on each call. The graph, not this class, decides which of the two
    // Retrofit.Builder bindings arrives here.
    return provideWebApi(module, builderProvider.get());
  }

  public static WebApiFactory create(WoosmapNetworkModule module,
      Provider<Retrofit.Builder> builderProvider) {
    return new WebApiFactory(module, builderProvider);
  }

  public static WoosmapService provideWebApi(WoosmapNetworkModule instance,
      Retrofit.Builder builder) {
    // Throws NullPointerException if provideWoosmapApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWoosmapApi(builder));
  }
}
