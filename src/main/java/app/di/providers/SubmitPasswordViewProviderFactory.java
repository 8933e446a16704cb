/*
 * Supplies an ErrorView.ErrorViewCallback by passing a SubmitNewPasswordFragment from the provider
 * to the module's provideErrorCallback. Each get() repeats the provider lookup and the module
 * call; the static methods let callers run the same steps directly.
 */
package app.di.providers;

import bbm.browse.view.ErrorView;
import bbm.forgottenpassword.submitpassword.view.SubmitNewPasswordFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubmitPasswordViewProviderFactory implements Factory<ErrorView.ErrorViewCallback> {
  private final ForgottenPasswordModule module;

  private final Provider<SubmitNewPasswordFragment> provider;

  public SubmitPasswordViewProviderFactory(ForgottenPasswordModule module, Provider<SubmitNewPasswordFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ErrorView.ErrorViewCallback get() {
    // The fragment is requested only at this point, not when the factory is built.
    return provideSubmitPasswordView(module, provider.get());
  }

  public static SubmitPasswordViewProviderFactory create(ForgottenPasswordModule module, Provider<SubmitNewPasswordFragment> provider) {
    return new SubmitPasswordViewProviderFactory(module, provider);
  }

  public static ErrorView.ErrorViewCallback provideSubmitPasswordView(ForgottenPasswordModule instance,
      SubmitNewPasswordFragment provider) {
    // A null from provideErrorCallback becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorCallback(provider));
  }
}
