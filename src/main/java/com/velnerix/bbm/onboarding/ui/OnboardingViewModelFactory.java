/*
 * Dagger factory for OnboardingViewModel, which needs only a PreferencesManager. Each call to
 * get() reads the provider and builds a new view model through newInstance.
 */
package com.velnerix.bbm.onboarding.ui;

import app.storage.PreferencesManager;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class OnboardingViewModelFactory implements Factory<OnboardingViewModel> {
  private final Provider preferencesManagerProvider;

  public OnboardingViewModelFactory(Provider preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // The raw Provider result is cast unchecked, so a wrong binding throws ClassCastException
    // here.
    return newInstance((PreferencesManager) preferencesManagerProvider.get());
  }

  public static OnboardingViewModelFactory create(Provider preferencesManagerProvider) {
    return new OnboardingViewModelFactory(preferencesManagerProvider);
  }

  /**
   * Direct construction path for when a PreferencesManager is already at hand, whereas create
   * wraps a provider for repeated calls to get().
   */
  public static OnboardingViewModel newInstance(PreferencesManager preferencesManager) {
    return new OnboardingViewModel(preferencesManager);
  }
}
