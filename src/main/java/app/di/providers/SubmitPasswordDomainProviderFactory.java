/*
 * Supplies a SubmitPasswordPresenter by handing a ResetPasswordUseCase from the provider to the
 * module's provideSubmitPasswordUseCase. get() repeats the provider lookup and the module call
 * each time; create and the static method give the same wiring without calling the constructor
 * directly.
 */
package app.di.providers;

import bbm.forgottenpassword.submitpassword.domain.ResetPasswordUseCase;
import bbm.forgottenpassword.submitpassword.domain.SubmitPasswordPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubmitPasswordDomainProviderFactory implements Factory<SubmitPasswordPresenter> {
  private final ForgottenPasswordModule module;

  private final Provider<ResetPasswordUseCase> provider;

  public SubmitPasswordDomainProviderFactory(ForgottenPasswordModule module, Provider<ResetPasswordUseCase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SubmitPasswordPresenter get() {
    // Whether each call yields a new use case depends on the provider passed in, not on this
    // factory.
    return provideSubmitPasswordUseCase(module, provider.get());
  }

  public static SubmitPasswordDomainProviderFactory create(ForgottenPasswordModule module, Provider<ResetPasswordUseCase> provider) {
    return new SubmitPasswordDomainProviderFactory(module, provider);
  }

  public static SubmitPasswordPresenter provideSubmitPasswordUseCase(ForgottenPasswordModule instance,
      ResetPasswordUseCase provider) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSubmitPasswordUseCase(provider));
  }
}
