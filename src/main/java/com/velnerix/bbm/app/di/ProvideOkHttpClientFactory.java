/*
 * Turns an OkHttpClient.Builder from its provider into an OkHttpClient through
 * NetworkModule2.provideOkHttpClient. Each get() takes a builder from the provider and calls the
 * module again, so the factory holds no client.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule2 module;

  /**
   * Source of the builder, read once per get().
   */
  private final Provider<OkHttpClient.Builder> builderProvider;

  public ProvideOkHttpClientFactory(NetworkModule2 module,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, builderProvider.get());
  }

  public static ProvideOkHttpClientFactory create(NetworkModule2 module,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new ProvideOkHttpClientFactory(module, builderProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule2 instance, OkHttpClient.Builder builder) {
    // Static path that works without a factory instance, and throws NullPointerException if the
    // module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(builder));
  }
}
