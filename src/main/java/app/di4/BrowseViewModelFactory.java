/*
 * Dagger factory supplying a MainToolbarSet.ToolbarCallback2 made by
 * FragmentModule.provideMainToolbarCallback from the ClubCardFragment2 the stored provider
 * returns.
 */
package app.di4;

import bbm.browse.view.MainToolbarSet;
import loyalty.view.ClubCardFragment2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseViewModelFactory implements Factory<MainToolbarSet.ToolbarCallback2> {
  private final FragmentModule module;

  private final javax.inject.Provider viewProvider2;

  public BrowseViewModelFactory(FragmentModule module,
      javax.inject.Provider viewProvider2) {
    this.module = module;
    this.viewProvider2 = viewProvider2;
  }

  @Override
  public MainToolbarSet.ToolbarCallback2 get() {
    // Nothing is cached here: every get() asks the provider again and calls the module method
    // again, so any reuse depends on the module or the provider.
    return provideBrowseViewModel(module, (ClubCardFragment2) viewProvider2.get());
  }

  public static BrowseViewModelFactory create(FragmentModule module,
      javax.inject.Provider view) {
    return new BrowseViewModelFactory(module, view);
  }

  public static MainToolbarSet.ToolbarCallback2 provideBrowseViewModel(FragmentModule instance,
      ClubCardFragment2 view) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainToolbarCallback(view));
  }
}
