package bbm.datapreferences.presentation;

import analytics.tracking.ConsentUpdater;
import analytics.tracking.EventListener;
import dagger.internal.Factory;
import inject.Provider2;
import app.storage.PreferencesManager;

/**
 * Dagger factory that builds a new DataPreferencesViewModel on every get().
 */
public final class DataPreferencesPresenterFactory implements Factory {
  private final Provider2 preferencesManagerProvider;

  private final Provider2 eventListenerProvider;

  private final Provider2 consentUpdaterProvider;

  public DataPreferencesPresenterFactory(Provider2 preferencesManagerProvider,
                                         Provider2 eventListenerProvider,
                                         Provider2 consentUpdaterProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.eventListenerProvider = eventListenerProvider;
    this.consentUpdaterProvider = consentUpdaterProvider;
  }

  @Override
  public DataPreferencesViewModel get() {
    // Every get() asks each provider afresh, so whether instances are shared is decided by the
    // providers. The casts assume each provider yields the listed type; a mismatch throws
    // ClassCastException here.
    return newInstance((PreferencesManager) preferencesManagerProvider.get(),
        (EventListener) eventListenerProvider.get(), (ConsentUpdater) consentUpdaterProvider.get());
  }

  public static DataPreferencesPresenterFactory create(
      Provider2 preferencesManagerProvider,
      Provider2 eventListenerProvider,
      Provider2 consentUpdaterProvider) {
    return new DataPreferencesPresenterFactory(preferencesManagerProvider, eventListenerProvider, consentUpdaterProvider);
  }

  /**
   * Builds the view model without providers. The argument order must match the constructor's.
   */
  public static DataPreferencesViewModel newInstance(PreferencesManager preferencesManager,
                                                     EventListener eventListener,
                                                     ConsentUpdater consentUpdater) {
    return new DataPreferencesViewModel(preferencesManager, eventListener, consentUpdater);
  }
}
