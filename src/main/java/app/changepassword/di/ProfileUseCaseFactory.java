/*
 * Dagger factory for ReviewScreenView. get() pulls a ChangePasswordPresenter from the provider and
 * passes it to ChangePasswordModule.provideChangePasswordPresenter. Nothing is kept between calls.
 */
package app.changepassword.di;

import accountfactory.ChangePasswordPresenter;
import app.review.screen.ReviewScreenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileUseCaseFactory implements Factory<ReviewScreenView> {
  private final ChangePasswordModule module;

  private final javax.inject.Provider presenterProvider;

  public ProfileUseCaseFactory(ChangePasswordModule module, javax.inject.Provider presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static ProfileUseCaseFactory create(ChangePasswordModule module,
      javax.inject.Provider presenterProvider) {
    return new ProfileUseCaseFactory(module, presenterProvider);
  }

  /**
   * Callable without a factory instance. checkNotNullFromProvides throws NullPointerException if
   * the module method returns null.
   */
  public static ReviewScreenView provideProfileUseCase(ChangePasswordModule module, ChangePasswordPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(module.provideChangePasswordPresenter(presenter));
  }

  @Override
  public ReviewScreenView get() {
    // The raw provider's value is cast to ChangePasswordPresenter, so a binding of another type
    // fails with ClassCastException.
    return provideProfileUseCase(module, (ChangePasswordPresenter) presenterProvider.get());
  }
}
