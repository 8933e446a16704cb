/*
 * Supplies a CustomerView by resolving a ClubCardPresenter from its Provider on every get() and
 * handing it to JoinClubCardModule.provideJoinClubCardPresenter; nothing is cached, so each call
 * repeats the module call.
 */
package app.di.club;

import app.club.di.ClubCardPresenter;
import app.mvp.customer.CustomerView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClubCardFactory implements Factory<CustomerView> {
  private final JoinClubCardModule module;

  private final Provider<ClubCardPresenter> presenterProvider;

  public ClubCardFactory(
      JoinClubCardModule module, Provider<ClubCardPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CustomerView get() {
    return provideClubCard(module, presenterProvider.get());
  }

  public static ClubCardFactory create(
      JoinClubCardModule module, Provider<ClubCardPresenter> presenterProvider) {
    return new ClubCardFactory(module, presenterProvider);
  }

  public static CustomerView provideClubCard(
      JoinClubCardModule module, ClubCardPresenter presenter) {
    // A null from the module is not passed on: checkNotNullFromProvides throws a
    // NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(module.provideJoinClubCardPresenter(presenter));
  }
}
