/*
 * Supplies a RoundelService from a Retrofit.Builder via NetworkModule2.provideStaticSettingsApi.
 * get() fetches the builder from its Provider and calls the static provision method, which rejects
 * a null result.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.net.api.RoundelService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RoundelServiceFactory implements Factory<RoundelService> {
  private final NetworkModule2 module;

  /**
   * Source of the builder that provideStaticSettingsApi turns into the service on each call.
   */
  private final Provider<Retrofit. Builder> builderProvider;

  public RoundelServiceFactory(NetworkModule2 module,
      Provider<Retrofit. Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public RoundelService get() {
    // Fetches a builder from the Provider on every call.
    return provideRoundelService(module, builderProvider.get());
  }

  public static RoundelServiceFactory create(NetworkModule2 module,
      Provider<Retrofit. Builder> builderProvider) {
    return new RoundelServiceFactory(module, builderProvider);
  }

  public static RoundelService provideRoundelService(NetworkModule2 instance, Retrofit.Builder
      builder) {
    // The module method used is provideStaticSettingsApi, and a null from it makes this call
    // throw.
    return Preconditions.checkNotNullFromProvides(instance.provideStaticSettingsApi(builder));
  }
}
