/*
 * Dagger factory that builds AnalyticsConsentUseCase from a consent updater, a preferences manager
 * and an analytics event dispatcher, each read from its own provider. get() resolves the three
 * providers again on every call and passes them to newInstance, so this class shares no instance
 * between calls. create only stores the providers, while newInstance calls the constructor
 * directly for callers that already hold the three objects.
 */
package com.velnerix.bbm.onboarding.ui.analytics;

import app.storage.PreferencesManager;
import javax.inject.Provider;

import com.velnerix.bbm.app.analytics.AnalyticsEventDispatcher;

import dagger.internal.Factory;

import analytics.tracking.ConsentUpdater;

public final class AnalyticsPresenterFactory implements Factory<AnalyticsConsentUseCase> {
  private final Provider consentUpdaterProvider;

  private final Provider preferencesManagerProvider;

  private final Provider analyticsEventDispatcherProvider;

  public AnalyticsPresenterFactory(Provider consentUpdaterProvider,
      Provider preferencesManagerProvider,
      Provider analyticsEventDispatcherProvider) {
    this.consentUpdaterProvider = consentUpdaterProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.analyticsEventDispatcherProvider = analyticsEventDispatcherProvider;
  }

  @Override
  public AnalyticsConsentUseCase get() {
    // Order must match the AnalyticsConsentUseCase constructor: consent updater, preferences
    // manager, event dispatcher. All casts are unchecked against the raw Provider.
    return newInstance((ConsentUpdater) consentUpdaterProvider.get(), (PreferencesManager) preferencesManagerProvider.get(), (AnalyticsEventDispatcher) analyticsEventDispatcherProvider.get());
  }

  public static AnalyticsPresenterFactory create(
      Provider consentUpdaterProvider,
      Provider preferencesManagerProvider,
      Provider analyticsEventDispatcherProvider) {
    return new AnalyticsPresenterFactory(consentUpdaterProvider, preferencesManagerProvider, analyticsEventDispatcherProvider);
  }

  public static AnalyticsConsentUseCase newInstance(ConsentUpdater consentUpdater,
      PreferencesManager preferencesManager, AnalyticsEventDispatcher analyticsEventDispatcher) {
    // There are no null checks here, so whatever the caller passes reaches the constructor
    // unchanged.
    return new AnalyticsConsentUseCase(consentUpdater, preferencesManager, analyticsEventDispatcher);
  }
}
