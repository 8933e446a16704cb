/*
 * Dagger factory that builds a new DataPreferencesViewModel on each get(), despite the Presenter
 * name. get() pulls a PreferencesManager, an EventListener and a ConsentUpdater from its three
 * providers and passes them to newInstance, which can also be called directly with ready objects.
 */
package bbm.datapreferences.presentation;

import analytics.tracking.ConsentUpdater;
import analytics.tracking.EventListener;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.storage.PreferencesManager;

public final class DataPreferencesPresenterFactory implements Factory {
  /**
   * The providers are raw types, so get() casts each result, and a provider bound to the wrong
   * type fails with ClassCastException only when get() runs.
   */
  private final Provider preferencesManagerProvider;

  private final Provider eventListenerProvider;

  private final Provider consentUpdaterProvider;

  public DataPreferencesPresenterFactory(Provider preferencesManagerProvider,
                                         Provider eventListenerProvider,
                                         Provider consentUpdaterProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.eventListenerProvider = eventListenerProvider;
    this.consentUpdaterProvider = consentUpdaterProvider;
  }

  @Override
  public DataPreferencesViewModel get() {
    return newInstance((PreferencesManager) preferencesManagerProvider.get(),
        (EventListener) eventListenerProvider.get(), (ConsentUpdater) consentUpdaterProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get().
   */
  public static DataPreferencesPresenterFactory create(
      Provider preferencesManagerProvider,
      Provider eventListenerProvider,
      Provider consentUpdaterProvider) {
    return new DataPreferencesPresenterFactory(preferencesManagerProvider, eventListenerProvider, consentUpdaterProvider);
  }

  public static DataPreferencesViewModel newInstance(PreferencesManager preferencesManager,
                                                     EventListener eventListener,
                                                     ConsentUpdater consentUpdater) {
    return new DataPreferencesViewModel(preferencesManager, eventListener, consentUpdater);
  }
}
