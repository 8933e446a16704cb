/*
 * Builds a PlacesApiProperties from the AccountSettings given by its provider, one new instance
 * per get() call.
 */
package com.velnerix.bbm.place.model;

import app.config2.AccountSettings;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ScopeMetadata and QualifierMetadata are given no values, so no scope or qualifier is recorded
 * for this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlacesApiProperties_Factory implements Factory<PlacesApiProperties> {
  private final Provider<AccountSettings> appConfigProvider;

  public PlacesApiProperties_Factory(Provider<AccountSettings> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public PlacesApiProperties get() {
    return newInstance(appConfigProvider.get());
  }

  public static PlacesApiProperties_Factory create(Provider<AccountSettings> appConfigProvider) {
    return new PlacesApiProperties_Factory(appConfigProvider);
  }

  public static PlacesApiProperties newInstance(AccountSettings appConfig) {
    return new PlacesApiProperties(appConfig);
  }
}
