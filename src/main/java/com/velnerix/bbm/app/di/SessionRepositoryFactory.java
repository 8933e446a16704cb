/*
 * Supplies a PreferencesManager built by AppModule2.providePreferencesManager from a
 * UserPreferencesStore. get() resolves the store on each call and forwards it through the static
 * method.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import app.storage.PreferencesManager;
import app.storage.UserPreferencesStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionRepositoryFactory implements Factory<PreferencesManager> {
  private final AppModule2 module;

  private final Provider<UserPreferencesStore> provider;

  public SessionRepositoryFactory(AppModule2 module, Provider<UserPreferencesStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PreferencesManager get() {
    // The store is looked up on every call; this factory keeps no instance between calls.
    return provideSessionRepository(module, provider.get());
  }

  public static SessionRepositoryFactory create(AppModule2 module,
      Provider<UserPreferencesStore> provider) {
    return new SessionRepositoryFactory(module, provider);
  }

  public static PreferencesManager provideSessionRepository(AppModule2 instance,
      UserPreferencesStore provider) {
    // A null from providePreferencesManager throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesManager(provider));
  }
}
