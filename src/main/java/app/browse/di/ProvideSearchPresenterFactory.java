package app.browse.di;

import app.connectivity.NetworkStatus;
import app.network.BrowseRouter;
import app.network.NetworkMonitor;
import br.a_2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a NetworkMonitor built by BrowseModule.provideNetworkMonitor from a NetworkStatus and a
 * BrowseRouter.
 */
public final class ProvideSearchPresenterFactory implements Factory<NetworkMonitor> {
  private final BrowseModule module;

  private final a_2<NetworkStatus> sessionProvider;

  private final a_2<BrowseRouter> routerProvider;

  public ProvideSearchPresenterFactory(BrowseModule module,
      a_2<NetworkStatus> sessionProvider, a_2<BrowseRouter> routerProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public NetworkMonitor get() {
    // Both providers are read on every call, session first and then router, so nothing is cached
    // here.
    return providePresenter(module, this.sessionProvider.get(), this.routerProvider.get());
  }

  public static ProvideSearchPresenterFactory create(BrowseModule module,
      a_2<NetworkStatus> sessionProvider, a_2<BrowseRouter> routerProvider) {
    return new ProvideSearchPresenterFactory(module, sessionProvider, routerProvider);
  }

  public static NetworkMonitor providePresenter(BrowseModule instance,
      NetworkStatus session, BrowseRouter router) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkMonitor(session, router));
  }
}
