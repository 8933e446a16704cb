package app.di.presenter;

import br.a_2;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import app.common.OriginLinkTracker;
import app.view.contract.BrowseView;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import app.navigation2.ClassResolver;
import app.navigation2.FragmentFactory;

/**
 * Builds a BrowseRouter from six providers. Nothing here caches the result, so each get() call
 * creates a new router.
 */
public final class PresenterFactory implements Factory<BrowseRouter> {
  private final a_2<BrowseView> repositoryProvider;

  private final a_2<FragmentFactory> routerProvider;

  private final a_2<DialogRouter> lazyProvider;

  private final a_2<OriginLinkTracker> analyticsProvider;

  private final a_2<FeatureFlagRepository> flagsProvider;

  private final a_2<ClassResolver> serviceProvider;

  public PresenterFactory(
      a_2<BrowseView> repositoryProvider,
      a_2<FragmentFactory> routerProvider,
      a_2<DialogRouter> lazyProvider,
      a_2<OriginLinkTracker> analyticsProvider,
      a_2<FeatureFlagRepository> flagsProvider,
      a_2<ClassResolver> serviceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.lazyProvider = lazyProvider;
    this.analyticsProvider = analyticsProvider;
    this.flagsProvider = flagsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BrowseRouter get() {
    // Every dependency except the dialog router is resolved right away on each get().
    return newInstance(
        repositoryProvider.get(),
        routerProvider.get(),
        DoubleCheck.lazy(lazyProvider),
        analyticsProvider.get(),
        flagsProvider.get(),
        serviceProvider.get());
  }

  public static PresenterFactory create(
      a_2<BrowseView> repositoryProvider,
      a_2<FragmentFactory> routerProvider,
      a_2<DialogRouter> lazyProvider,
      a_2<OriginLinkTracker> analyticsProvider,
      a_2<FeatureFlagRepository> flagsProvider,
      a_2<ClassResolver> serviceProvider) {
    return new PresenterFactory(
        repositoryProvider,
        routerProvider,
        lazyProvider,
        analyticsProvider,
        flagsProvider,
        serviceProvider);
  }

  /**
   * Arguments go to the BrowseRouter constructor by position. Match each one by its type, not by
   * its parameter name.
   */
  public static BrowseRouter newInstance(
      BrowseView activity,
      FragmentFactory supportManager,
      Lazy<DialogRouter> navPresenter,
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
