package com.velnerix.bbm.app.repository.basketfulfilment;

import app.storage.PreferencesManager;

import inject.Provider2;

import dagger.internal.Factory;

/**
 * Builds a FulfilmentPreferencesRepositoryImpl backed only by the PreferencesManager. Each get()
 * returns a new instance.
 */
public final class FulfilmentSourceFactory implements Factory<FulfilmentPreferencesRepositoryImpl> {
  private final Provider2 preferencesManagerProvider;

  public FulfilmentSourceFactory(Provider2 preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static FulfilmentSourceFactory create(Provider2 preferencesManagerProvider) {
    return new FulfilmentSourceFactory(preferencesManagerProvider);
  }

  public static FulfilmentPreferencesRepositoryImpl newInstance(
      PreferencesManager preferencesManager) {
    return new FulfilmentPreferencesRepositoryImpl(preferencesManager);
  }

  @Override
  public FulfilmentPreferencesRepositoryImpl get() {
    // The cast is unchecked. A wrong binding throws ClassCastException here.
    return newInstance((PreferencesManager) preferencesManagerProvider.get());
  }
}
