/*
 * Holds the module and an activity provider and resolves nothing until get runs. The
 * BrowseActivity is therefore read at request time, and the module is asked again on every call.
 */
package app.browse.di;

import androidx.fragment.app.FragmentManager;
import bbm.browse.browse.view.BrowseActivity;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the FragmentManager built by BrowseModule.provideSupportFragmentManager from the BrowseActivity.
 */
public final class ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final BrowseModule module;

  private final Provider<BrowseActivity> activityProvider;

  public ProvideFragmentManagerFactory(BrowseModule module,
      Provider<BrowseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(module, this.activityProvider.get());
  }

  public static ProvideFragmentManagerFactory create(BrowseModule module,
      Provider<BrowseActivity> activityProvider) {
    return new ProvideFragmentManagerFactory(module, activityProvider);
  }

  /**
   * Both get and direct callers go through here. checkNotNullFromProvides throws if
   * provideSupportFragmentManager returns null.
   */
  public static FragmentManager provideFragmentManager(BrowseModule instance,
      BrowseActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideSupportFragmentManager(activity));
  }
}
