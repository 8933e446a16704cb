/*
 * Dagger factory that turns a ResetPasswordPresenter into a ResetPasswordView through
 * ForgottenPasswordModule.provideCreatePasswordPresenter. Each get() call resolves the presenter
 * from its provider and hands it, with the module, to the static provideUseCase. The module's
 * result passes through checkNotNullFromProvides, which throws if the module returned null.
 */
package app.di.forgottenpassword;

import javax.inject.Provider;

import app.di.factories3.ResetPasswordPresenter;
import app.resetpassword.view.ResetPasswordView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BasketUseCaseFactory implements Factory<ResetPasswordView> {
  private final ForgottenPasswordModule module;

  private final Provider<ResetPasswordPresenter> provider;

  public BasketUseCaseFactory(
      ForgottenPasswordModule module, Provider<ResetPasswordPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static BasketUseCaseFactory create(
      ForgottenPasswordModule module, Provider<ResetPasswordPresenter> provider) {
    return new BasketUseCaseFactory(module, provider);
  }

  public static ResetPasswordView provideUseCase(
      ForgottenPasswordModule module, ResetPasswordPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(module.provideCreatePasswordPresenter(presenter));
  }

  @Override
  public ResetPasswordView get() {
    return provideUseCase(module, provider.get());
  }
}
