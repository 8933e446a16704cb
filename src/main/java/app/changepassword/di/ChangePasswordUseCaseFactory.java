/*
 * Dagger factory that supplies ReviewScreenActions by passing the ChangePasswordFragment from its
 * provider to ChangePasswordModule.provideChangePasswordView. Each get() fetches the fragment and
 * calls the module anew, keeping nothing between calls.
 */
package app.changepassword.di;

import app.review.screen.ReviewScreenActions;
import bbm.changepassword.view.ChangePasswordFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePasswordUseCaseFactory implements Factory<ReviewScreenActions> {
  private final ChangePasswordModule module;

  private final javax.inject.Provider changePasswordFragmentProvider;

  public ChangePasswordUseCaseFactory(ChangePasswordModule module,
      javax.inject.Provider changePasswordFragmentProvider) {
    this.module = module;
    this.changePasswordFragmentProvider = changePasswordFragmentProvider;
  }

  public static ChangePasswordUseCaseFactory create(ChangePasswordModule module,
      javax.inject.Provider changePasswordFragmentProvider) {
    return new ChangePasswordUseCaseFactory(module, changePasswordFragmentProvider);
  }

  /**
   * Static so callers need no factory instance. A null from the module makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static ReviewScreenActions provideChangePasswordUseCase(ChangePasswordModule module,
      ChangePasswordFragment view) {
    return Preconditions.checkNotNullFromProvides(module.provideChangePasswordView(view));
  }

  @Override
  public ReviewScreenActions get() {
    // The raw provider's value is cast to ChangePasswordFragment and fails with ClassCastException
    // if the bound type differs.
    return provideChangePasswordUseCase(module, (ChangePasswordFragment) changePasswordFragmentProvider.get());
  }
}
