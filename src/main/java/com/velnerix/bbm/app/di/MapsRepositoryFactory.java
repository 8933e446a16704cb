/*
 * Converts a MapRepository from its Provider into a MapsSource via
 * RepositoryModule.provideMapsRepository. get() and direct callers share the static provision
 * method, which applies the non-null check.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.repository.maps.MapRepository;
import com.velnerix.bbm.app.repository.maps.MapsSource;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapsRepositoryFactory implements Factory<MapsSource> {
  private final RepositoryModule module;

  /**
   * Despite its name, this Provider yields the MapRepository handed to the module.
   */
  private final Provider<MapRepository> requestProvider;

  public MapsRepositoryFactory(RepositoryModule module,
      Provider<MapRepository> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public MapsSource get() {
    // Fetches a MapRepository from the Provider on each call.
    return provideMapsRepository(module, requestProvider.get());
  }

  public static MapsRepositoryFactory create(RepositoryModule module,
      Provider<MapRepository> requestProvider) {
    return new MapsRepositoryFactory(module, requestProvider);
  }

  public static MapsSource provideMapsRepository(RepositoryModule instance,
      MapRepository request) {
    // If the module returns null, this throws instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideMapsRepository(request));
  }
}
