/*
 * Supplies a FragmentNavigationHandler by passing the app.di.presenter.BrowseRouter from its
 * provider to BrowseModule.provideFragmentNavigationHandler. This BrowseRouter is a different type
 * from the app.network.BrowseRouter used by other factories in this package.
 */
package app.browse.di;

import app.di.presenter.BrowseRouter;
import app.navigation3.FragmentNavigationHandler;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideImageLoaderFactory implements Factory<FragmentNavigationHandler> {
  private final BrowseModule module;

  private final Provider<BrowseRouter> argsProvider;

  public ProvideImageLoaderFactory(BrowseModule module, Provider<BrowseRouter> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public FragmentNavigationHandler get() {
    return provideImageLoader(module, this.argsProvider.get());
  }

  public static ProvideImageLoaderFactory create(BrowseModule module,
      Provider<BrowseRouter> argsProvider) {
    return new ProvideImageLoaderFactory(module, argsProvider);
  }

  /**
   * checkNotNullFromProvides turns a null from the module method into an exception.
   */
  public static FragmentNavigationHandler provideImageLoader(BrowseModule instance,
      BrowseRouter browseRouter) {
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentNavigationHandler(browseRouter));
  }
}
