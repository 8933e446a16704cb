/*
 * Supplies a BasketCountView by passing the BrowseActivity from its provider to
 * BrowseModule.provideBasketIconNavigationItem. ProvideBrowseSessionFactory in this package takes
 * a Provider of this same BasketCountView type as one of its inputs.
 */
package app.browse.di;

import bbm.browse.browse.view.BrowseActivity;
import bbm.browse.browse.view.navigationview.BasketCountView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNavigationViewFactory implements Factory<BasketCountView> {
  private final BrowseModule module;

  private final Provider<BrowseActivity> activityProvider;

  public ProvideNavigationViewFactory(BrowseModule module,
      Provider<BrowseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public BasketCountView get() {
    return provideNavigationView(module, this.activityProvider.get());
  }

  public static ProvideNavigationViewFactory create(BrowseModule module,
      Provider<BrowseActivity> activityProvider) {
    return new ProvideNavigationViewFactory(module, activityProvider);
  }

  /**
   * A null from the module method raises an exception through checkNotNullFromProvides.
   */
  public static BasketCountView provideNavigationView(BrowseModule instance,
      BrowseActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideBasketIconNavigationItem(activity));
  }
}
