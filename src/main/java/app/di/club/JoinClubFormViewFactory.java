/*
 * Supplies a ToolbarCallback2 by resolving a JoinClubCardFragment on each get() and passing it to
 * JoinClubCardModule.provideMainToolbarSetterCallback; the factory holds only the module and the
 * Provider and caches no result.
 */
package app.di.club;

import bbm.browse.view.MainToolbarSet.ToolbarCallback2;
import bbm.joinclubcard.view.JoinClubCardFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JoinClubFormViewFactory implements Factory<ToolbarCallback2> {
  private final JoinClubCardModule module;

  private final Provider<JoinClubCardFragment> fragmentProvider;

  public JoinClubFormViewFactory(
      JoinClubCardModule module, Provider<JoinClubCardFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ToolbarCallback2 get() {
    return provideJoinClubFormView(module, fragmentProvider.get());
  }

  public static JoinClubFormViewFactory create(
      JoinClubCardModule module, Provider<JoinClubCardFragment> fragmentProvider) {
    return new JoinClubFormViewFactory(module, fragmentProvider);
  }

  public static ToolbarCallback2 provideJoinClubFormView(
      JoinClubCardModule module, JoinClubCardFragment fragment) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so every
    // returned callback is non-null.
    return Preconditions.checkNotNullFromProvides(module.provideMainToolbarSetterCallback(fragment));
  }
}
