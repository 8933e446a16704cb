/*
 * Dagger factory for the NavigationModule binding. It holds the module and one Provider per
 * dependency. On each get() it pulls a value from every provider and hands them to the module
 * method. The static create and proxyProvideNavigator entry points let a component build this
 * factory, or call the module method, without a reference to an existing factory.
 */
package bbm.browse.app.navigation.di;

import app.config2.AccountSettings;
import app.navigation2.FragmentFactory;
import bbm.browse.app.navigation.NavigationPageFactory;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NavigationModule_ProvideNavigatorFactory implements Factory<NavigationPageFactory> {
  private final NavigationModule module;

  private final Provider<FragmentFactory> appContextProvider;

  private final Provider<AccountSettings> sessionProvider;

  private final Provider<FeatureFlagRepository> featureFlagsProvider;

  // Only stores the module and the three providers. Nothing is resolved until get() runs, so a
  // dependency that is not ready during wiring causes no failure here.
  public NavigationModule_ProvideNavigatorFactory(NavigationModule module,
      Provider<FragmentFactory> appContextProvider, Provider<AccountSettings> sessionProvider,
      Provider<FeatureFlagRepository> featureFlagsProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.sessionProvider = sessionProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public NavigationPageFactory get() {
    // The providers are queried in parameter order on every call, and nothing is cached in this
    // class. Any reuse of instances comes from the providers themselves.
    return proxyProvideNavigator(module, appContextProvider.get(), sessionProvider.get(), featureFlagsProvider.get());
  }

  public static NavigationModule_ProvideNavigatorFactory create(NavigationModule module,
      Provider<FragmentFactory> appContextProvider, Provider<AccountSettings> sessionProvider,
      Provider<FeatureFlagRepository> featureFlagsProvider) {
    return new NavigationModule_ProvideNavigatorFactory(module, appContextProvider, sessionProvider, featureFlagsProvider);
  }

  public static NavigationPageFactory proxyProvideNavigator(NavigationModule instance, FragmentFactory fragmentFactory,
      AccountSettings sessionStore, FeatureFlagRepository featureFlagRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // @Provides method without @Nullable may not yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator(fragmentFactory, sessionStore, featureFlagRepository));
  }
}
