/*
 * Dagger factory for UriResolver. get() resolves AccountSettings and UrlTrackingParams from two
 * raw providers, casts each, and passes them to UriFacetsModule.provideUriRouter, whose result is
 * null-checked.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velnerix.bbm.app.mapper.UrlTrackingParams;
import app.network.uri.UriResolver;
import app.config2.AccountSettings;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapperFactory implements Factory<UriResolver> {
  private final UriFacetsModule module;

  // Supplies the value cast to AccountSettings, the first argument to provideUriRouter.
  private final javax.inject.Provider providerProvider;

  // Supplies the value cast to UrlTrackingParams, the second argument.
  private final javax.inject.Provider mapperProvider;

  public MapperFactory(UriFacetsModule module, javax.inject.Provider providerProvider,
      javax.inject.Provider mapperProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public UriResolver get() {
    // Argument order matters: swapping the two providers would still compile but would fail at
    // runtime with ClassCastException.
    return provideModelMapper(module, (AccountSettings) providerProvider.get(), (UrlTrackingParams) mapperProvider.get());
  }

  public static MapperFactory create(UriFacetsModule module,
      javax.inject.Provider providerProvider, javax.inject.Provider mapperProvider) {
    return new MapperFactory(module, providerProvider, mapperProvider);
  }

  public static UriResolver provideModelMapper(UriFacetsModule instance,
      AccountSettings accountSettingsProvider, UrlTrackingParams urlTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideUriRouter(accountSettingsProvider, urlTracker));
  }
}
