/*
 * Dagger factory that builds a CameraPermissionPresenter from five providers. The constructor only
 * stores the providers, and nothing is resolved until get() is called. Each get() asks every
 * provider for a value and then builds a new presenter, so this class caches no presenter. Whether
 * the dependencies themselves are shared depends on how each provider is bound.
 */
package app.camera;

import dagger.internal.Factory;

import analytics.tracking.EventListener;

import app.camera2.CameraPermissionRequester;

import app.navigation3.FragmentNavigationHandler;

import app.storage.PreferencesManager;

import app.view.ProductView;

import javax.inject.Provider;

public final class WebPageFactory implements Factory<CameraPermissionPresenter> {
  private final Provider<FragmentNavigationHandler> contextProvider;

  private final Provider<ProductView> repositoryProvider;

  private final Provider<CameraPermissionRequester> serviceProvider;

  private final Provider<PreferencesManager> cacheProvider;

  private final Provider<EventListener> configProvider;

  public WebPageFactory(Provider<FragmentNavigationHandler> contextProvider,
      Provider<ProductView> repositoryProvider,
      Provider<CameraPermissionRequester> serviceProvider,
      Provider<PreferencesManager> cacheProvider, Provider<EventListener> configProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
    this.cacheProvider = cacheProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CameraPermissionPresenter get() {
    // Values are fetched in the presenter constructor's argument order. For example, a
    // singleton-bound PreferencesManager would appear in every presenter, while an unscoped one
    // would be new each time.
    return createWebPage(contextProvider.get(), repositoryProvider.get(), serviceProvider.get(), cacheProvider.get(), configProvider.get());
  }

  /**
   * Wraps the providers without calling any of them, so building the factory triggers no
   * dependency creation.
   */
  public static WebPageFactory create(Provider<FragmentNavigationHandler> contextProvider,
      Provider<ProductView> repositoryProvider,
      Provider<CameraPermissionRequester> serviceProvider,
      Provider<PreferencesManager> cacheProvider, Provider<EventListener> configProvider) {
    return new WebPageFactory(contextProvider, repositoryProvider, serviceProvider, cacheProvider, configProvider);
  }

  /**
   * Builds the presenter from dependencies that are already resolved. get() uses it, and it can
   * also be called directly without providers.
   */
  public static CameraPermissionPresenter createWebPage(FragmentNavigationHandler context,
      ProductView repository, CameraPermissionRequester service, PreferencesManager cache,
      EventListener config) {
    return new CameraPermissionPresenter(context, repository, service, cache, config);
  }
}
