/*
 * Produces an EnergyRatingsApi binding from a Retrofit.Builder via ApiModule.provideSettingsApi.
 * get() takes the builder from its Provider and goes through provideCatalogApi, which rejects a
 * null result.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.net.api.EnergyRatingsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CatalogApiFactory implements Factory<EnergyRatingsApi> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public CatalogApiFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public static CatalogApiFactory create(ApiModule module,
      Provider<Retrofit.Builder> builderProvider) {
    return new CatalogApiFactory(module, builderProvider);
  }

  public static EnergyRatingsApi provideCatalogApi(ApiModule module,
      Retrofit.Builder builder) {
    // A NullPointerException here means the module method returned null.
    return Preconditions.checkNotNullFromProvides(module.provideSettingsApi(builder));
  }

  @Override
  public EnergyRatingsApi get() {
    // A new builder lookup and a new module call happen on each invocation; no instance is kept.
    return provideCatalogApi(module, builderProvider.get());
  }
}
