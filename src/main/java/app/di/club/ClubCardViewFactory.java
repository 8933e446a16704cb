/*
 * Supplies a ConfirmView by resolving a JoinClubCardFragment on every get() and passing it to
 * JoinClubCardModule.provideJoinClubCardView; create and the static provideClubCardView let
 * callers build the factory or the value without an instance.
 */
package app.di.club;

import app.mvp.customer.ConfirmView;

import bbm.joinclubcard.view.JoinClubCardFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClubCardViewFactory implements Factory<ConfirmView> {
  private final JoinClubCardModule module;

  private final Provider<JoinClubCardFragment> fragmentProvider;

  public ClubCardViewFactory(
      JoinClubCardModule module, Provider<JoinClubCardFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ConfirmView get() {
    return provideClubCardView(module, fragmentProvider.get());
  }

  public static ClubCardViewFactory create(
      JoinClubCardModule module, Provider<JoinClubCardFragment> fragmentProvider) {
    return new ClubCardViewFactory(module, fragmentProvider);
  }

  public static ConfirmView provideClubCardView(
      JoinClubCardModule module, JoinClubCardFragment fragment) {
    // Throws NullPointerException if the module returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(module.provideJoinClubCardView(fragment));
  }
}
