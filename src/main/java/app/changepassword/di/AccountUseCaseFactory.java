/*
 * Dagger factory for PasswordUpdateUseCase. get() pulls an account-package ChangePasswordUseCase
 * from the provider and passes it to ChangePasswordModule.provideUpdatePasswordUseCase. Nothing is
 * cached, so each call runs the module method again.
 */
package app.changepassword.di;

import com.velnerix.bbm.app.domain.usecase.account.ChangePasswordUseCase;
import com.velnerix.bbm.app.domain.usecase.account.PasswordUpdateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountUseCaseFactory implements Factory<PasswordUpdateUseCase> {
  private final ChangePasswordModule module;

  private final javax.inject.Provider useCaseProvider;

  public AccountUseCaseFactory(ChangePasswordModule module, javax.inject.Provider useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  public static AccountUseCaseFactory create(ChangePasswordModule module,
      javax.inject.Provider useCaseProvider) {
    return new AccountUseCaseFactory(module, useCaseProvider);
  }

  /**
   * Static so generated code can call the module method without a factory instance.
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static PasswordUpdateUseCase provideAccountUseCase(ChangePasswordModule module, ChangePasswordUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(module.provideUpdatePasswordUseCase(useCase));
  }

  @Override
  public PasswordUpdateUseCase get() {
    // The raw provider forces a cast, which fails with ClassCastException if the binding yields
    // another type.
    return provideAccountUseCase(module, (ChangePasswordUseCase) useCaseProvider.get());
  }
}
