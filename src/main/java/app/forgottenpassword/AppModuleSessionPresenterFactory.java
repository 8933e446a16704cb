/*
 * Dagger factory that yields a ScreenContract by handing the ForgottenPasswordPresenter from its
 * provider to ForgottenPasswordSuccessModule.providePresenter. get() queries the provider on every
 * call, so any scoping comes from that provider, not from this class.
 */
package app.forgottenpassword;

import javax.inject.Provider;

import weltevex.ScreenContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.forgottenpassword2.ForgottenPasswordPresenter;

public final class AppModuleSessionPresenterFactory implements Factory<ScreenContract> {
  private final ForgottenPasswordSuccessModule module;

  private final Provider provider;

  public AppModuleSessionPresenterFactory(ForgottenPasswordSuccessModule module, Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ScreenContract get() {
    // The cast fails with ClassCastException unless the provider yields a
    // ForgottenPasswordPresenter.
    return provideSessionPresenter(module, (ForgottenPasswordPresenter) provider.get());
  }

  public static AppModuleSessionPresenterFactory create(ForgottenPasswordSuccessModule module, Provider provider) {
    return new AppModuleSessionPresenterFactory(module, provider);
  }

  public static ScreenContract provideSessionPresenter(ForgottenPasswordSuccessModule instance, ForgottenPasswordPresenter presenter) {
    // A null from providePresenter is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
