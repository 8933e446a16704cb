/*
 * Supplies an ItemsProvider by passing a BrowseActivity and a BasketCountView, each from its own
 * provider, to BrowseModule.provideBasketIconNavigation. The factory stores only the module and
 * both providers and builds nothing until get is called.
 */
package app.browse.di;

import com.velnerix.bbm.app.view.navigationview.ItemsProvider;
import bbm.browse.browse.view.BrowseActivity;
import bbm.browse.browse.view.navigationview.BasketCountView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBrowseSessionFactory implements Factory<ItemsProvider> {
  private final BrowseModule module;

  private final Provider<BrowseActivity> activityProvider;

  private final Provider<BasketCountView> navigationViewProvider;

  public ProvideBrowseSessionFactory(BrowseModule module,
      Provider<BrowseActivity> activityProvider,
      Provider<BasketCountView> navigationViewProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.navigationViewProvider = navigationViewProvider;
  }

  @Override
  public ItemsProvider get() {
    // Java evaluates arguments left to right, so the activity is fetched before the navigation
    // view. If the first provider throws, the second is never called.
    return provideBrowseSession(module, this.activityProvider.get(), this.navigationViewProvider.get());
  }

  public static ProvideBrowseSessionFactory create(BrowseModule module,
      Provider<BrowseActivity> activityProvider,
      Provider<BasketCountView> navigationViewProvider) {
    return new ProvideBrowseSessionFactory(module, activityProvider, navigationViewProvider);
  }

  /**
   * checkNotNullFromProvides turns a null module result into an exception.
   */
  public static ItemsProvider provideBrowseSession(BrowseModule instance,
      BrowseActivity activity, BasketCountView navigationView) {
    return Preconditions.checkNotNullFromProvides(instance.provideBasketIconNavigation(activity, navigationView));
  }
}
