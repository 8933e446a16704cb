/*
 * Supplies PlacesApiProperties derived by AppModule2.providePlacesApiProperties from
 * AccountSettings. Each get() resolves the settings from the provider and passes them to the
 * static method, which calls the module.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import app.config2.AccountSettings;
import com.velnerix.bbm.place.model.PlacesApiProperties;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlacesApiPropertiesFactory implements Factory<PlacesApiProperties> {
  private final AppModule2 module;

  private final Provider<AccountSettings> provider;

  public PlacesApiPropertiesFactory(AppModule2 module, Provider<AccountSettings> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PlacesApiProperties get() {
    return providePlacesApiProperties(module, provider.get());
  }

  public static PlacesApiPropertiesFactory create(AppModule2 module, Provider<AccountSettings> provider) {
    return new PlacesApiPropertiesFactory(module, provider);
  }

  public static PlacesApiProperties providePlacesApiProperties(AppModule2 instance,
      AccountSettings provider) {
    // If the module returns null, a NullPointerException is thrown instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.providePlacesApiProperties(provider));
  }
}
