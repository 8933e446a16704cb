/*
 * Turns an OkHttpClient.Builder from the provider into an OkHttpClient via
 * CoreNetworkModule.provideOkHttpClient. Each get() takes a builder from the provider and runs the
 * module again.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory4 implements Factory<OkHttpClient> {
  private final CoreNetworkModule module;

  private final Provider<OkHttpClient.Builder> provider;

  public OkHttpClientFactory4(CoreNetworkModule module,
      Provider<OkHttpClient.Builder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public OkHttpClient get() {
    // The builder is fetched before the module call, so the module always receives a resolved
    // value.
    return provideOkHttpClient(module, provider.get());
  }

  public static OkHttpClientFactory4 create(CoreNetworkModule module,
      Provider<OkHttpClient.Builder> provider) {
    return new OkHttpClientFactory4(module, provider);
  }

  public static OkHttpClient provideOkHttpClient(CoreNetworkModule instance,
      OkHttpClient.Builder provider) {
    // A null from the module raises a NullPointerException rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(provider));
  }
}
