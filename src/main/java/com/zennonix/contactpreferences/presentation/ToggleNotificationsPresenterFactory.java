package com.zennonix.contactpreferences.presentation;

import app.navigation3.FragmentNavigationHandler;
import app.storage.PreferencesManager;

import javax.inject.Provider;

/**
 * Builds the contact preferences page's view model (app.contacts.di's PresenterFactoryImpl wraps
 * it): a new ContactPreferencesViewModel on each create(), from the stored session and the
 * page's navigation handler.
 */
public final class ToggleNotificationsPresenterFactory {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<FragmentNavigationHandler> navigationHandlerProvider;

  public ToggleNotificationsPresenterFactory(Provider<PreferencesManager> preferencesManagerProvider,
      Provider<FragmentNavigationHandler> navigationHandlerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.navigationHandlerProvider = navigationHandlerProvider;
  }

  public ContactPreferencesViewModel create() {
    return new ContactPreferencesViewModel(preferencesManagerProvider.get(), navigationHandlerProvider.get());
  }
}
