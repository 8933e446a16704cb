/*
 * Dagger factory binding AuthUseCase to what AppModule2.provideLoginOnlyUseCase returns for a
 * LoginUseCase; each get() resolves the LoginUseCase and calls the module again.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.domain.usecase.login.AuthUseCase;
import com.velnerix.bbm.app.domain.usecase.login.LoginUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginUseCaseV2Factory implements Factory<AuthUseCase> {
  private final AppModule2 module;

  private final Provider<LoginUseCase> provider;

  public LoginUseCaseV2Factory(AppModule2 module, Provider<LoginUseCase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AuthUseCase get() {
    // No result is cached, so two injections get separately built values unless the module returns
    // a shared one.
    return provideLoginUseCaseV2(module, provider.get());
  }

  public static LoginUseCaseV2Factory create(AppModule2 module,
      Provider<LoginUseCase> provider) {
    return new LoginUseCaseV2Factory(module, provider);
  }

  public static AuthUseCase provideLoginUseCaseV2(AppModule2 instance,
      LoginUseCase loginUseCase) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginOnlyUseCase(loginUseCase));
  }
}
