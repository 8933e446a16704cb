/*
 * Builds a new ViewPresenter on every get() call. It constructs the presenter from a
 * FulfilmentMessageSubcomponent, then sets five more dependencies on it through
 * BaseFragmentInjector. The six providers are stored as given, and create is a static shortcut for
 * the constructor. Nothing is cached, so each get() returns a fresh presenter and asks each
 * provider exactly once.
 */
package activity.factories;

import app.di.injection.FulfilmentMessageSubcomponent;

import app.queue.Checkable2;

import com.velnerix.bbm.app.base.activity.BaseFragmentInjector;
import com.velnerix.bbm.app.domain.usecase.globalbanner.FetchGlobalBannerUseCase;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import dagger.internal.Factory;

import app.config2.AccountSettings;

import app.storage.PreferencesManager;

import javax.inject.Provider;

public final class ActivityPresenterFactory implements Factory<ViewPresenter> {
  private final Provider<FulfilmentMessageSubcomponent> viewProvider;

  private final Provider<FeatureFlagRepository> featureFlagsProvider;

  private final Provider<AccountSettings> analyticsProvider;

  private final Provider<FetchGlobalBannerUseCase> globalBannerProvider;

  private final Provider<Checkable2> trackerProvider;

  private final Provider<PreferencesManager> navigatorProvider;

  public ActivityPresenterFactory(Provider<FulfilmentMessageSubcomponent> viewProvider,
      Provider<FeatureFlagRepository> featureFlagsProvider,
      Provider<AccountSettings> analyticsProvider,
      Provider<FetchGlobalBannerUseCase> globalBannerProvider,
      Provider<Checkable2> trackerProvider, Provider<PreferencesManager> navigatorProvider) {
    this.viewProvider = viewProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.analyticsProvider = analyticsProvider;
    this.globalBannerProvider = globalBannerProvider;
    this.trackerProvider = trackerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ViewPresenter get() {
    // The presenter is built first because each inject call needs the finished instance. If any
    // provider or injector call throws, get() stops there and no partly set up presenter is
    // returned.
    ViewPresenter instance = createPresenter(viewProvider.get());
    BaseFragmentInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseFragmentInjector.injectNavigation(instance, analyticsProvider.get());
    BaseFragmentInjector.injectBannerUseCase(instance, globalBannerProvider.get());
    BaseFragmentInjector.injectViewModel(instance, trackerProvider.get());
    BaseFragmentInjector.injectRouter(instance, navigatorProvider.get());
    return instance;
  }

  public static ActivityPresenterFactory create(Provider<FulfilmentMessageSubcomponent> viewProvider,
      Provider<FeatureFlagRepository> featureFlagsProvider,
      Provider<AccountSettings> analyticsProvider,
      Provider<FetchGlobalBannerUseCase> globalBannerProvider,
      Provider<Checkable2> trackerProvider, Provider<PreferencesManager> navigatorProvider) {
    return new ActivityPresenterFactory(viewProvider, featureFlagsProvider, analyticsProvider, globalBannerProvider, trackerProvider, navigatorProvider);
  }

  /**
   * Does only the constructor step. A presenter made here alone has none of the five members that
   * get() injects afterwards.
   */
  public static ViewPresenter createPresenter(FulfilmentMessageSubcomponent view) {
    return new ViewPresenter(view);
  }
}
