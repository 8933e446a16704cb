/*
 * Dagger factory that builds a ContentLoader from five providers. get() resolves every provider
 * and passes the values to newInstance, which reorders them for the ContentLoader constructor.
 * create() is a static wrapper around the constructor.
 */
package bbm.browse.content;

import app.config2.AccountSettings;
import app.dispatchers.SchedulerProvider;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import content.ContentService;

import dagger.internal.Factory;

import app.storage.PreferencesManager;

public final class NavigationItemsFactory implements Factory<ContentLoader> {
  
  /**
   * Each field's type, not its name, says what it supplies: this one gives SchedulerProvider,
   * repositoryProvider gives ContentService, analyticsProvider gives AccountSettings and
   * resourcesProvider gives PreferencesManager.
   */
  private final Provider<SchedulerProvider> sessionProvider;

  private final Provider<ContentService> repositoryProvider;

  private final Provider<FeatureFlagRepository> featureFlagsProvider;

  private final Provider<AccountSettings> analyticsProvider;

  private final Provider<PreferencesManager> resourcesProvider;

  public NavigationItemsFactory(Provider<SchedulerProvider> sessionProvider, Provider<ContentService> repositoryProvider, Provider<FeatureFlagRepository> featureFlagsProvider, Provider<AccountSettings> analyticsProvider, Provider<PreferencesManager> resourcesProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ContentLoader get() {
    // Each call resolves all five providers in field order and builds a new ContentLoader.
    return newInstance(sessionProvider.get(), repositoryProvider.get(), featureFlagsProvider.get(), analyticsProvider.get(), resourcesProvider.get());
  }

  public static NavigationItemsFactory create(Provider<SchedulerProvider> sessionProvider, Provider<ContentService> repositoryProvider,  Provider<FeatureFlagRepository> featureFlagsProvider, Provider<AccountSettings> analyticsProvider, Provider<PreferencesManager> resourcesProvider) {
    return new NavigationItemsFactory(sessionProvider, repositoryProvider, featureFlagsProvider, analyticsProvider, resourcesProvider);
  }

  public static ContentLoader newInstance(SchedulerProvider schedulerProvider, ContentService repository, FeatureFlagRepository featureFlagsRepository, AccountSettings appConfig, PreferencesManager preferencesManager) {
    // The ContentLoader constructor takes the ContentService first and the SchedulerProvider
    // second, the reverse of this method's first two parameters.
    return new ContentLoader(repository, schedulerProvider, featureFlagsRepository, appConfig, preferencesManager);
  }
}
