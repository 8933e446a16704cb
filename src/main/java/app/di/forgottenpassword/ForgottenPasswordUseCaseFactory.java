/*
 * Dagger factory that wraps a ResetPasswordInteractor into a SendResetPasswordUseCase through
 * ForgottenPasswordModule.provideResetPasswordUseCase. Each get() call first obtains the
 * interactor from its provider, then calls the static provideUseCase.
 */
package app.di.forgottenpassword;

import javax.inject.Provider;

import com.velnerix.bbm.app.domain.usecase.forgottenpassword.ResetPasswordInteractor;
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.SendResetPasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgottenPasswordUseCaseFactory implements Factory<SendResetPasswordUseCase> {
  private final ForgottenPasswordModule module;

  private final Provider<ResetPasswordInteractor> provider;

  public ForgottenPasswordUseCaseFactory(
      ForgottenPasswordModule module, Provider<ResetPasswordInteractor> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ForgottenPasswordUseCaseFactory create(
      ForgottenPasswordModule module, Provider<ResetPasswordInteractor> provider) {
    return new ForgottenPasswordUseCaseFactory(module, provider);
  }

  public static SendResetPasswordUseCase provideUseCase(
      ForgottenPasswordModule module, ResetPasswordInteractor interactor) {
    // A null result from the module method fails here with an exception rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideResetPasswordUseCase(interactor));
  }

  @Override
  public SendResetPasswordUseCase get() {
    return provideUseCase(module, provider.get());
  }
}
