/*
 * Exposes ClubCardFragment2 as an ErrorView.ErrorViewCallback through
 * AccountFragmentModule.provideErrorDispatcherCallback.
 */
package app.di.account;

import app.account.view.ClubCardFragment2;
import bbm.browse.view.ErrorView;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBrowseItemFactory implements Factory<ErrorView.ErrorViewCallback> {
  private final AccountFragmentModule module;

  private final Provider<ClubCardFragment2> fragmentProvider;

  public ProvideBrowseItemFactory(AccountFragmentModule module,
      Provider<ClubCardFragment2> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * The module method runs on each get(), with whatever fragment the provider returns at that
   * moment.
   */
  @Override
  public ErrorView.ErrorViewCallback get() {
    return provideBrowseItem(module, fragmentProvider.get());
  }

  public static ProvideBrowseItemFactory create(AccountFragmentModule module,
      Provider<ClubCardFragment2> fragmentProvider) {
    return new ProvideBrowseItemFactory(module, fragmentProvider);
  }

  /**
   * Enforces the non-null contract of the provides method and throws a NullPointerException on
   * null.
   */
  public static ErrorView.ErrorViewCallback provideBrowseItem(AccountFragmentModule instance,
      ClubCardFragment2 fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorDispatcherCallback(fragment));
  }
}
