/*
 * Exposes a LockerRepositoryImpl as the LockerRepository binding via
 * RepositoryModule.provideLockerRepository. get() resolves the implementation from the provider
 * and hands it to the static method, which calls the module.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import app.locker.repository.LockerRepository;
import app.locker.repository.LockerRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackingRepositoryFactory implements Factory<LockerRepository> {
  private final RepositoryModule module;

  private final Provider<LockerRepositoryImpl> provider;

  public TrackingRepositoryFactory(RepositoryModule module,
      Provider<LockerRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LockerRepository get() {
    // No instance is cached here; each call resolves the implementation and calls the module
    // again.
    return provideTrackingRepository(module, provider.get());
  }

  public static TrackingRepositoryFactory create(RepositoryModule module,
      Provider<LockerRepositoryImpl> provider) {
    return new TrackingRepositoryFactory(module, provider);
  }

  public static LockerRepository provideTrackingRepository(RepositoryModule instance,
      LockerRepositoryImpl provider) {
    // A null from provideLockerRepository throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLockerRepository(provider));
  }
}
