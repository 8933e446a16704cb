/*
 * Dagger factory that turns a PasscodeRequestInteractor into the SendPasscodeUseCase binding
 * through AppModule2.provideForgottenPasswordUseCase. Both get() and the static
 * provideForgottenPasswordUseCase route through the same module call, and nothing is cached.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.domain.usecase.forgottenpassword.PasscodeRequestInteractor;
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.SendPasscodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgottenPasswordUseCaseFactory implements Factory<SendPasscodeUseCase> {
  private final AppModule2 module;

  private final Provider<PasscodeRequestInteractor> provider;

  public ForgottenPasswordUseCaseFactory(AppModule2 module,
      Provider<PasscodeRequestInteractor> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SendPasscodeUseCase get() {
    // The interactor is requested on every call, so its lifetime follows its own binding, not this
    // factory.
    return provideForgottenPasswordUseCase(module, provider.get());
  }

  public static ForgottenPasswordUseCaseFactory create(AppModule2 module,
      Provider<PasscodeRequestInteractor> provider) {
    return new ForgottenPasswordUseCaseFactory(module, provider);
  }

  public static SendPasscodeUseCase provideForgottenPasswordUseCase(AppModule2 instance,
      PasscodeRequestInteractor interactor) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideForgottenPasswordUseCase(interactor));
  }
}
