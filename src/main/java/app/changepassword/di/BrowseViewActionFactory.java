/*
 * Dagger factory that yields a MainToolbarSet.ToolbarCallback2 by passing the
 * ChangePasswordFragment from its provider to ChangePasswordModule.provideMainToolbarCallback.
 * Each get() asks the provider for the fragment and calls the module again, with no caching.
 */
package app.changepassword.di;

import bbm.browse.view.MainToolbarSet;
import bbm.changepassword.view.ChangePasswordFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseViewActionFactory implements Factory<MainToolbarSet.ToolbarCallback2> {
  private final ChangePasswordModule module;

  private final javax.inject.Provider changePasswordFragmentProvider;

  public BrowseViewActionFactory(ChangePasswordModule module,
      javax.inject.Provider changePasswordFragmentProvider) {
    this.module = module;
    this.changePasswordFragmentProvider = changePasswordFragmentProvider;
  }

  public static BrowseViewActionFactory create(ChangePasswordModule module,
      javax.inject.Provider changePasswordFragmentProvider) {
    return new BrowseViewActionFactory(module, changePasswordFragmentProvider);
  }

  /**
   * Static entry used without a factory instance. A null from the module method makes
   * checkNotNullFromProvides throw NullPointerException instead of injecting null.
   */
  public static MainToolbarSet.ToolbarCallback2 provideBrowseViewAction(ChangePasswordModule module,
      ChangePasswordFragment changePasswordFragment) {
    return Preconditions.checkNotNullFromProvides(module.provideMainToolbarCallback(changePasswordFragment));
  }

  @Override
  public MainToolbarSet.ToolbarCallback2 get() {
    // The raw provider's value is cast to ChangePasswordFragment, so a binding of another type
    // fails here with ClassCastException.
    return provideBrowseViewAction(module, (ChangePasswordFragment) changePasswordFragmentProvider.get());
  }
}
