/*
 * Exposes ClubCardFragment2 as a MainToolbarSet.ToolbarCallback2 by routing it through
 * AccountFragmentModule.provideMainToolbarSetterCallback.
 */
package app.di.account;

import app.account.view.ClubCardFragment2;
import bbm.browse.view.MainToolbarSet;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBrowseDetailFactory implements Factory<MainToolbarSet.ToolbarCallback2> {
  private final AccountFragmentModule module;

  private final Provider<ClubCardFragment2> fragmentProvider;

  public ProvideBrowseDetailFactory(AccountFragmentModule module,
      Provider<ClubCardFragment2> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Fetches the fragment and calls the module each time, and remembers no result between calls.
   */
  @Override
  public MainToolbarSet.ToolbarCallback2 get() {
    return provideBrowseDetail(module, fragmentProvider.get());
  }

  public static ProvideBrowseDetailFactory create(AccountFragmentModule module,
      Provider<ClubCardFragment2> fragmentProvider) {
    return new ProvideBrowseDetailFactory(module, fragmentProvider);
  }

  /**
   * Callable directly when a fragment instance is already at hand. A null from the module triggers
   * a NullPointerException.
   */
  public static MainToolbarSet.ToolbarCallback2 provideBrowseDetail(AccountFragmentModule instance,
      ClubCardFragment2 fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainToolbarSetterCallback(fragment));
  }
}
