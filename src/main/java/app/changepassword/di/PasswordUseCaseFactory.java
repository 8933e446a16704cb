/*
 * Dagger factory for the password-package ChangePasswordUseCase. get() takes a
 * ChangePasswordUseCase2 from the provider and passes it to
 * ChangePasswordModule.provideChangePasswordUseCase. No caching, so every call reaches the module.
 */
package app.changepassword.di;

import com.velnerix.bbm.app.domain.usecase.password.ChangePasswordUseCase;
import com.velnerix.bbm.app.domain.usecase.password.ChangePasswordUseCase2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordUseCaseFactory implements Factory<ChangePasswordUseCase> {
  private final ChangePasswordModule module;

  private final javax.inject.Provider useCaseProvider;

  public PasswordUseCaseFactory(ChangePasswordModule module, javax.inject.Provider useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  public static PasswordUseCaseFactory create(ChangePasswordModule module,
      javax.inject.Provider useCaseProvider) {
    return new PasswordUseCaseFactory(module, useCaseProvider);
  }

  /**
   * Static so generated code can call it directly. A null from the module makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static ChangePasswordUseCase providePasswordUseCase(ChangePasswordModule module, ChangePasswordUseCase2 useCase) {
    return Preconditions.checkNotNullFromProvides(module.provideChangePasswordUseCase(useCase));
  }

  @Override
  public ChangePasswordUseCase get() {
    // Cast needed because the provider is raw; another bound type fails with ClassCastException.
    return providePasswordUseCase(module, (ChangePasswordUseCase2) useCaseProvider.get());
  }
}
