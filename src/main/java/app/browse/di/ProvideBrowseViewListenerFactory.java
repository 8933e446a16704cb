/*
 * Supplies a ProgressView.ProgressCallback by passing the BrowseActivity from its provider to
 * BrowseModule.provideBasketViewCallback. The activity is read from the provider only when get
 * runs, not at construction.
 */
package app.browse.di;

import bbm.browse.browse.view.BrowseActivity;
import bbm.browse.view.ProgressView.ProgressCallback;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBrowseViewListenerFactory implements Factory<ProgressCallback> {
  private final BrowseModule module;

  private final Provider<BrowseActivity> activityProvider;

  public ProvideBrowseViewListenerFactory(BrowseModule module,
      Provider<BrowseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ProgressCallback get() {
    return provideBrowseViewListener(module, this.activityProvider.get());
  }

  public static ProvideBrowseViewListenerFactory create(BrowseModule module,
      Provider<BrowseActivity> activityProvider) {
    return new ProvideBrowseViewListenerFactory(module, activityProvider);
  }

  /**
   * checkNotNullFromProvides throws instead of returning null, so every callback handed out here
   * is non-null.
   */
  public static ProgressCallback provideBrowseViewListener(BrowseModule instance,
      BrowseActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideBasketViewCallback(activity));
  }
}
