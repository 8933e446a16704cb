package app.camera;

import dagger.internal.Factory;

import analytics.tracking.EventListener;

import app.camera2.CameraPermissionRequester;

import app.navigation3.FragmentNavigationHandler;

import app.storage.PreferencesManager;

import app.view.ProductView;

import provider.Provider2;

/**
 * Despite its name, this builds a CameraPermissionPresenter. Each get() makes a new presenter.
 */
public final class WebPageFactory implements Factory<CameraPermissionPresenter> {
  private final Provider2<FragmentNavigationHandler> contextProvider;

  private final Provider2<ProductView> repositoryProvider;

  private final Provider2<CameraPermissionRequester> serviceProvider;

  private final Provider2<PreferencesManager> cacheProvider;

  private final Provider2<EventListener> configProvider;

  public WebPageFactory(Provider2<FragmentNavigationHandler> contextProvider,
      Provider2<ProductView> repositoryProvider,
      Provider2<CameraPermissionRequester> serviceProvider,
      Provider2<PreferencesManager> cacheProvider, Provider2<EventListener> configProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
    this.cacheProvider = cacheProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CameraPermissionPresenter get() {
    // Each call asks all five providers for a value once, in constructor order: navigation
    // handler, product view, permission requester, preferences, event listener.
    return createWebPage(contextProvider.get(), repositoryProvider.get(), serviceProvider.get(), cacheProvider.get(), configProvider.get());
  }

  public static WebPageFactory create(Provider2<FragmentNavigationHandler> contextProvider,
      Provider2<ProductView> repositoryProvider,
      Provider2<CameraPermissionRequester> serviceProvider,
      Provider2<PreferencesManager> cacheProvider, Provider2<EventListener> configProvider) {
    return new WebPageFactory(contextProvider, repositoryProvider, serviceProvider, cacheProvider, configProvider);
  }

  /**
   * Builds a presenter directly from ready instances, without going through providers.
   */
  public static CameraPermissionPresenter createWebPage(FragmentNavigationHandler context,
      ProductView repository, CameraPermissionRequester service, PreferencesManager cache,
      EventListener config) {
    return new CameraPermissionPresenter(context, repository, service, cache, config);
  }
}
