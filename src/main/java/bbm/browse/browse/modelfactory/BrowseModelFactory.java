/*
 * Builds a BrowseRouter for each get() call. The browse view and screen factory are fetched from
 * their providers right away. The link router provider is wrapped in a lazy holder, so it is only
 * resolved when the router first asks for it. create and the constructor just keep the three
 * providers for later calls.
 */
package bbm.browse.browse.modelfactory;

import bbm.browse.browse.BrowseContract;

import com.velnerix.bbm.app.navigation2.ScreenFactory;
import com.velnerix.bbm.browse.viewmodel.LinkRouter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowseModelFactory implements Factory<BrowseRouter> {
  private final Provider<BrowseContract.BrowseView> browseViewProvider;

  private final Provider<ScreenFactory> screenFactoryProvider;

  private final Provider<LinkRouter> linkRouterProvider;

  public BrowseModelFactory(
      Provider<BrowseContract.BrowseView> browseViewProvider,
      Provider<ScreenFactory> screenFactoryProvider,
      Provider<LinkRouter> linkRouterProvider) {
    this.browseViewProvider = browseViewProvider;
    this.screenFactoryProvider = screenFactoryProvider;
    this.linkRouterProvider = linkRouterProvider;
  }

  @Override
  public BrowseRouter get() {
    return newRouter();
  }

  public static BrowseModelFactory create(
      Provider<BrowseContract.BrowseView> browseViewProvider,
      Provider<ScreenFactory> screenFactoryProvider,
      Provider<LinkRouter> linkRouterProvider) {
    return new BrowseModelFactory(browseViewProvider, screenFactoryProvider, linkRouterProvider);
  }

  /**
   * DoubleCheck.lazy returns a Lazy that calls the provider on its first get and caches the
   * result. Each newRouter call wraps the provider in a new Lazy, so the cached value belongs to
   * that one router.
   */
  public BrowseRouter newRouter() {
    return new BrowseRouter(
        browseViewProvider.get(), screenFactoryProvider.get(), DoubleCheck.lazy(linkRouterProvider));
  }
}
