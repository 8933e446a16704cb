/*
 * Supplies a FragmentNavigationHandler by resolving a JoinClubCardFragment from its Provider on
 * every get() and passing it to the module's provideFragmentNavigationHandler; whether successive
 * calls share one handler depends on the module and Provider, since this class stores none.
 */
package app.di.club;

import app.navigation3.FragmentNavigationHandler;

import bbm.joinclubcard.view.JoinClubCardFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JoinClubServiceFactory implements Factory<FragmentNavigationHandler> {
  private final JoinClubCardModule module;

  private final Provider<JoinClubCardFragment> fragmentProvider;

  public JoinClubServiceFactory(
      JoinClubCardModule module, Provider<JoinClubCardFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentNavigationHandler get() {
    return provideJoinClubService(module, fragmentProvider.get());
  }

  public static JoinClubServiceFactory create(
      JoinClubCardModule module, Provider<JoinClubCardFragment> fragmentProvider) {
    return new JoinClubServiceFactory(module, fragmentProvider);
  }

  public static FragmentNavigationHandler provideJoinClubService(
      JoinClubCardModule module, JoinClubCardFragment fragment) {
    // Fails with NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(module.provideFragmentNavigationHandler(fragment));
  }
}
