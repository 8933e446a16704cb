/*
 * Exposes ClubCardFragment2 as a ProgressView.ProgressCallback through
 * AccountFragmentModule.provideBasketSetterCallback.
 */
package app.di.account;

import app.account.view.ClubCardFragment2;
import bbm.browse.view.ProgressView;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBrowseViewAccountFactory implements Factory<ProgressView.ProgressCallback> {
  private final AccountFragmentModule module;

  private final Provider<ClubCardFragment2> fragmentProvider;

  public ProvideBrowseViewAccountFactory(AccountFragmentModule module,
      Provider<ClubCardFragment2> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Both the fragment lookup and the module call happen per request, so each get() may yield a
   * distinct callback object.
   */
  @Override
  public ProgressView.ProgressCallback get() {
    return provideBrowseViewAccount(module, fragmentProvider.get());
  }

  public static ProvideBrowseViewAccountFactory create(AccountFragmentModule module,
      Provider<ClubCardFragment2> fragmentProvider) {
    return new ProvideBrowseViewAccountFactory(module, fragmentProvider);
  }

  /**
   * Static form for callers holding the fragment already. The module's result is checked, and null
   * raises a NullPointerException.
   */
  public static ProgressView.ProgressCallback provideBrowseViewAccount(AccountFragmentModule instance,
      ClubCardFragment2 fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideBasketSetterCallback(fragment));
  }
}
