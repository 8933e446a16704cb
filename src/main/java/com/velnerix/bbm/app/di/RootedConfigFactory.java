/*
 * Dagger factory for RootedConfigSource. get() casts the raw provider's value to RxRootCheckSource
 * and passes it to RepositoryModule.provideRootedDeviceRepository, whose return value is
 * null-checked before it is handed out.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velnerix.bbm.app.repository.config.rooted.RootedConfigSource;
import com.velnerix.bbm.app.repository.config.rooted.RxRootCheckSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RootedConfigFactory implements Factory<RootedConfigSource> {
  private final RepositoryModule module;

  // Raw provider for the RxRootCheckSource, queried on each get() with no caching here.
  private final javax.inject.Provider providerProvider;

  public RootedConfigFactory(RepositoryModule module,
      javax.inject.Provider providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public RootedConfigSource get() {
    return provideRootedConfig(module, (RxRootCheckSource) providerProvider.get());
  }

  public static RootedConfigFactory create(RepositoryModule module,
      javax.inject.Provider providerProvider) {
    return new RootedConfigFactory(module, providerProvider);
  }

  // Throws NullPointerException when the module returns null; otherwise the module's object is
  // returned unchanged.
  public static RootedConfigSource provideRootedConfig(RepositoryModule instance,
      RxRootCheckSource rootCheckSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideRootedDeviceRepository(rootCheckSource));
  }
}
