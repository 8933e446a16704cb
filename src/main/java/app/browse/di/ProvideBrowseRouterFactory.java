/*
 * Supplies an app.network.BrowseRouter by passing the BrowseActivity from its provider to
 * BrowseModule.provideNetworkInfoListener. No instance is held between calls, so each get repeats
 * the lookup and the module call.
 */
package app.browse.di;

import app.network.BrowseRouter;
import bbm.browse.browse.view.BrowseActivity;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBrowseRouterFactory implements Factory<BrowseRouter> {
  private final BrowseModule module;

  private final Provider<BrowseActivity> activityProvider;

  public ProvideBrowseRouterFactory(BrowseModule module,
      Provider<BrowseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public BrowseRouter get() {
    return provideBrowseRouter(module, this.activityProvider.get());
  }

  public static ProvideBrowseRouterFactory create(BrowseModule module,
      Provider<BrowseActivity> activityProvider) {
    return new ProvideBrowseRouterFactory(module, activityProvider);
  }

  /**
   * checkNotNullFromProvides turns a null from provideNetworkInfoListener into an exception.
   */
  public static BrowseRouter provideBrowseRouter(BrowseModule instance,
      BrowseActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkInfoListener(activity));
  }
}
