package bbm.browse.content;

import app.config2.AccountSettings;
import app.dispatchers.SchedulerProvider;

import inject.DependencyProvider;

import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import content.ContentService;

import dagger.internal.Factory;

import app.storage.PreferencesManager;

/**
 * Creates a ContentLoader from five providers. The types, not the field names, decide what each
 * provider supplies: sessionProvider gives the SchedulerProvider, repositoryProvider the
 * ContentService, analyticsProvider the AccountSettings and resourcesProvider the
 * PreferencesManager. Only the argument order links them to the ContentLoader constructor.
 */
public final class NavigationItemsFactory implements Factory<ContentLoader> {
  
  private final DependencyProvider<SchedulerProvider> sessionProvider;

  private final DependencyProvider<ContentService> repositoryProvider;

  private final DependencyProvider<FeatureFlagRepository> featureFlagsProvider;

  private final DependencyProvider<AccountSettings> analyticsProvider;

  private final DependencyProvider<PreferencesManager> resourcesProvider;

  public NavigationItemsFactory(DependencyProvider<SchedulerProvider> sessionProvider, DependencyProvider<ContentService> repositoryProvider, DependencyProvider<FeatureFlagRepository> featureFlagsProvider, DependencyProvider<AccountSettings> analyticsProvider, DependencyProvider<PreferencesManager> resourcesProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ContentLoader get() {
    // Queries every provider on each call and builds a new ContentLoader. Nothing is cached here.
    return newInstance(sessionProvider.get(), repositoryProvider.get(), featureFlagsProvider.get(), analyticsProvider.get(), resourcesProvider.get());
  }

  public static NavigationItemsFactory create(DependencyProvider<SchedulerProvider> sessionProvider, DependencyProvider<ContentService> repositoryProvider,  DependencyProvider<FeatureFlagRepository> featureFlagsProvider, DependencyProvider<AccountSettings> analyticsProvider, DependencyProvider<PreferencesManager> resourcesProvider) {
    return new NavigationItemsFactory(sessionProvider, repositoryProvider, featureFlagsProvider, analyticsProvider, resourcesProvider);
  }

  /**
   * Takes the values directly, without going through providers.
   */
  public static ContentLoader newInstance(SchedulerProvider schedulerProvider, ContentService repository, FeatureFlagRepository featureFlagsRepository, AccountSettings appConfig, PreferencesManager preferencesManager) {
    return new ContentLoader(schedulerProvider, repository, featureFlagsRepository, appConfig, preferencesManager);
  }
}
