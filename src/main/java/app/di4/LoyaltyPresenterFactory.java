/*
 * Dagger factory producing a FragmentNavigationHandler: get() resolves a ClubCardFragment2 from
 * the provider and passes it to FragmentModule.provideFragmentNavigationHandler through the static
 * provideLoyaltyPresenter.
 */
package app.di4;

import app.navigation3.FragmentNavigationHandler;
import loyalty.view.ClubCardFragment2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoyaltyPresenterFactory implements Factory<FragmentNavigationHandler> {
  private final FragmentModule module;

  private final javax.inject.Provider viewProvider2;

  public LoyaltyPresenterFactory(FragmentModule module,
      javax.inject.Provider viewProvider2) {
    this.module = module;
    this.viewProvider2 = viewProvider2;
  }

  @Override
  public FragmentNavigationHandler get() {
    return provideLoyaltyPresenter(module, (ClubCardFragment2) viewProvider2.get());
  }

  public static LoyaltyPresenterFactory create(FragmentModule module,
      javax.inject.Provider view) {
    return new LoyaltyPresenterFactory(module, view);
  }

  public static FragmentNavigationHandler provideLoyaltyPresenter(FragmentModule instance,
      ClubCardFragment2 view) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so an
    // injected handler is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentNavigationHandler(view));
  }
}
