/*
 * Builds a FulfilmentPreferencesRepositoryImpl from a single PreferencesManager Provider. Each
 * get() resolves that Provider, casts it and constructs a new instance through newInstance.
 */
package com.velnerix.bbm.app.repository.basketfulfilment;

import app.storage.PreferencesManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FulfilmentSourceFactory implements Factory<FulfilmentPreferencesRepositoryImpl> {
  /**
   * Raw Provider: a value that is not a PreferencesManager fails only at the cast in get(), with
   * ClassCastException.
   */
  private final Provider preferencesManagerProvider;

  public FulfilmentSourceFactory(Provider preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static FulfilmentSourceFactory create(Provider preferencesManagerProvider) {
    return new FulfilmentSourceFactory(preferencesManagerProvider);
  }

  public static FulfilmentPreferencesRepositoryImpl newInstance(
      PreferencesManager preferencesManager) {
    return new FulfilmentPreferencesRepositoryImpl(preferencesManager);
  }

  @Override
  public FulfilmentPreferencesRepositoryImpl get() {
    return newInstance((PreferencesManager) preferencesManagerProvider.get());
  }
}
