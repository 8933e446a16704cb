/*
 * Dagger factory that yields a clubcardcontract.ClubCardView from
 * FragmentModule.provideScreenView, given the ClubCardFragment2 supplied by the stored provider.
 */
package app.di4;

import loyalty.view.ClubCardFragment2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoyaltyUseCaseFactory implements Factory<clubcardcontract.ClubCardView> {
  private final FragmentModule module;

  private final javax.inject.Provider viewProvider2;

  public LoyaltyUseCaseFactory(FragmentModule module,
      javax.inject.Provider viewProvider2) {
    this.module = module;
    this.viewProvider2 = viewProvider2;
  }

  @Override
  public clubcardcontract.ClubCardView get() {
    // Resolved per call: the provider is not touched until get() runs, and a result of the wrong
    // type fails the cast with ClassCastException.
    return provideLoyaltyUseCase(module, (ClubCardFragment2) viewProvider2.get());
  }

  public static LoyaltyUseCaseFactory create(FragmentModule module,
      javax.inject.Provider view) {
    return new LoyaltyUseCaseFactory(module, view);
  }

  public static clubcardcontract.ClubCardView provideLoyaltyUseCase(FragmentModule instance,
      ClubCardFragment2 view) {
    return Preconditions.checkNotNullFromProvides(instance.provideScreenView(view));
  }
}
