/*
 * Supplies ValidatePasscodeUseCase: get fetches a PasscodeValidationInteractor and passes it to
 * the module's provideForgottenPasswordUseCase, so the use case consumers receive is whatever
 * object that method returns for the interactor.
 */
package app.di.entercode;

import com.velnerix.bbm.app.domain.usecase.forgottenpassword.PasscodeValidationInteractor;
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.ValidatePasscodeUseCase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseFactory implements Factory<ValidatePasscodeUseCase> {
  private final ForgottenPasswordEnterCodeModule module;

  private final Provider<PasscodeValidationInteractor> provider;

  public UseCaseFactory(
      ForgottenPasswordEnterCodeModule module,
      Provider<PasscodeValidationInteractor> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ValidatePasscodeUseCase get() {
    return provideUseCase(module, provider.get());
  }

  public static UseCaseFactory create(
      ForgottenPasswordEnterCodeModule module,
      Provider<PasscodeValidationInteractor> provider) {
    return new UseCaseFactory(module, provider);
  }

  public static ValidatePasscodeUseCase provideUseCase(
      ForgottenPasswordEnterCodeModule instance, PasscodeValidationInteractor interactor) {
    // Throws NullPointerException if the module hands back null, so a missing use case surfaces
    // here, when it is requested, rather than later in the caller.
    return Preconditions.checkNotNullFromProvides(
        instance.provideForgottenPasswordUseCase(interactor));
  }
}
