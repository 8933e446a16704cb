/*
 * Supplies a NetworkMonitor built by BrowseModule.provideNetworkMonitor from a NetworkStatus and
 * an app.network.BrowseRouter, each from its own provider. The router is the same type that
 * ProvideBrowseRouterFactory supplies from the activity.
 */
package app.browse.di;

import app.connectivity.NetworkStatus;
import app.network.BrowseRouter;
import app.network.NetworkMonitor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSearchPresenterFactory implements Factory<NetworkMonitor> {
  private final BrowseModule module;

  private final Provider<NetworkStatus> sessionProvider;

  private final Provider<BrowseRouter> routerProvider;

  public ProvideSearchPresenterFactory(BrowseModule module,
      Provider<NetworkStatus> sessionProvider, Provider<BrowseRouter> routerProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public NetworkMonitor get() {
    // Java evaluates arguments left to right, so the status provider runs before the router
    // provider. Nothing is cached between calls.
    return providePresenter(module, this.sessionProvider.get(), this.routerProvider.get());
  }

  public static ProvideSearchPresenterFactory create(BrowseModule module,
      Provider<NetworkStatus> sessionProvider, Provider<BrowseRouter> routerProvider) {
    return new ProvideSearchPresenterFactory(module, sessionProvider, routerProvider);
  }

  /**
   * checkNotNullFromProvides rejects a null monitor with an exception.
   */
  public static NetworkMonitor providePresenter(BrowseModule instance,
      NetworkStatus session, BrowseRouter router) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkMonitor(session, router));
  }
}
