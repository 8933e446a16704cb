/*
 * Dagger factory that exposes a clubcardcontract.ClubCardPresenter built by
 * FragmentModule.provideScreenPresenter from the ClubEmailPresenter the stored provider returns,
 * so consumers see the contract type rather than the concrete presenter.
 */
package app.di4;

import app.club.ClubEmailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseFactory implements Factory<clubcardcontract.ClubCardPresenter> {
  private final FragmentModule module;

  private final javax.inject.Provider clubEmailPresenterProvider2;

  public UseCaseFactory(FragmentModule module,
      javax.inject.Provider clubEmailPresenterProvider2) {
    this.module = module;
    this.clubEmailPresenterProvider2 = clubEmailPresenterProvider2;
  }

  @Override
  public clubcardcontract.ClubCardPresenter get() {
    return provideUseCase(module, (ClubEmailPresenter) clubEmailPresenterProvider2.get());
  }

  public static UseCaseFactory create(FragmentModule module,
      javax.inject.Provider clubEmailPresenter) {
    return new UseCaseFactory(module, clubEmailPresenter);
  }

  public static clubcardcontract.ClubCardPresenter provideUseCase(FragmentModule instance,
      ClubEmailPresenter presenter) {
    // NullPointerException is thrown here if the module returns null, which keeps null out of
    // injection.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenPresenter(presenter));
  }
}
