/*
 * Builds BrowseRouter instances for injection from six providers. get resolves five of them
 * immediately and wraps the CategoryNavigator provider in a Lazy. It then hands everything to
 * newInstance, which calls the BrowseRouter constructor in a fixed argument order.
 */
package app.di.presenter;

import javax.inject.Provider;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import app.common.OriginLinkTracker;
import app.view.contract.BrowseView;
import com.velnerix.bbm.navigation.CategoryNavigator;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import app.navigation2.ClassResolver;
import app.navigation2.FragmentFactory;

public final class PresenterFactory implements Factory<BrowseRouter> {
  /**
   * Supplies the BrowseView. Identify each field here by its Provider type, which fixes where its
   * value lands in the constructor call.
   */
  private final Provider<BrowseView> repositoryProvider;

  private final Provider<FragmentFactory> routerProvider;

  private final Provider<CategoryNavigator> lazyProvider;

  private final Provider<OriginLinkTracker> analyticsProvider;

  private final Provider<FeatureFlagRepository> flagsProvider;

  private final Provider<ClassResolver> serviceProvider;

  public PresenterFactory(
      Provider<BrowseView> repositoryProvider,
      Provider<FragmentFactory> routerProvider,
      Provider<CategoryNavigator> lazyProvider,
      Provider<OriginLinkTracker> analyticsProvider,
      Provider<FeatureFlagRepository> flagsProvider,
      Provider<ClassResolver> serviceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.lazyProvider = lazyProvider;
    this.analyticsProvider = analyticsProvider;
    this.flagsProvider = flagsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BrowseRouter get() {
    // DoubleCheck.lazy defers lazyProvider until the router first calls get on the Lazy, then
    // returns that same CategoryNavigator on later calls, so the navigator is built only if the
    // router actually uses it.
    return newInstance(
        repositoryProvider.get(),
        routerProvider.get(),
        DoubleCheck.lazy(lazyProvider),
        analyticsProvider.get(),
        flagsProvider.get(),
        serviceProvider.get());
  }

  /**
   * Keeps the providers unresolved; nothing is created until get.
   */
  public static PresenterFactory create(
      Provider<BrowseView> repositoryProvider,
      Provider<FragmentFactory> routerProvider,
      Provider<CategoryNavigator> lazyProvider,
      Provider<OriginLinkTracker> analyticsProvider,
      Provider<FeatureFlagRepository> flagsProvider,
      Provider<ClassResolver> serviceProvider) {
    return new PresenterFactory(
        repositoryProvider,
        routerProvider,
        lazyProvider,
        analyticsProvider,
        flagsProvider,
        serviceProvider);
  }

  /**
   * Forwards its arguments unchanged to BrowseRouter's constructor, so callers that already hold
   * resolved dependencies can build a router without providers.
   */
  public static BrowseRouter newInstance(
      BrowseView activity,
      FragmentFactory supportManager,
      Lazy<CategoryNavigator> navPresenter,
      OriginLinkTracker cartView,
      FeatureFlagRepository taggingActivity,
      ClassResolver orderRouter) {
    return new BrowseRouter(
        activity,
        supportManager,
        navPresenter,
        cartView,
        taggingActivity,
        orderRouter);
  }
}
