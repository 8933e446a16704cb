/*
 * Supplies an app.view.contract.BrowseView by passing the BrowseActivity from its provider to
 * BrowseModule.provideBrowseActivityCallback. The activity is read only when get is called, and
 * the module is asked again each time.
 */
package app.browse.di;

import app.view.contract.BrowseView;
import bbm.browse.browse.view.BrowseActivity;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSearchViewFactory implements Factory<BrowseView> {
  private final BrowseModule module;

  private final Provider<BrowseActivity> activityProvider;

  public ProvideSearchViewFactory(BrowseModule module,
      Provider<BrowseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public BrowseView get() {
    return provideSearchView(module, this.activityProvider.get());
  }

  public static ProvideSearchViewFactory create(BrowseModule module,
      Provider<BrowseActivity> activityProvider) {
    return new ProvideSearchViewFactory(module, activityProvider);
  }

  /**
   * Throws via checkNotNullFromProvides if the module returns null.
   */
  public static BrowseView provideSearchView(BrowseModule instance,
      BrowseActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrowseActivityCallback(activity));
  }
}
