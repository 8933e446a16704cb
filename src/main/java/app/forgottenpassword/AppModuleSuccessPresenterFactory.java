/*
 * Dagger factory that yields a ScreenContractExtension from
 * ForgottenPasswordSuccessModule.provideView, fed with the ResetPasswordSuccessFragment its
 * provider returns. The static provideSuccessPresenter does the real work; get() only fetches the
 * fragment and calls it, once per request.
 */
package app.forgottenpassword;

import bbm.forgottenpassword.ciam.success.view.ResetPasswordSuccessFragment;

import javax.inject.Provider;

import weltevex.ScreenContractExtension;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleSuccessPresenterFactory implements Factory<ScreenContractExtension> {
  private final ForgottenPasswordSuccessModule module;

  private final Provider provider;

  public AppModuleSuccessPresenterFactory(ForgottenPasswordSuccessModule module, Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ScreenContractExtension get() {
    // The provider is untyped; a value that is not a ResetPasswordSuccessFragment throws
    // ClassCastException here.
    return provideSuccessPresenter(module, (ResetPasswordSuccessFragment) provider.get());
  }

  public static AppModuleSuccessPresenterFactory create(ForgottenPasswordSuccessModule module, Provider provider) {
    return new AppModuleSuccessPresenterFactory(module, provider);
  }

  public static ScreenContractExtension provideSuccessPresenter(ForgottenPasswordSuccessModule instance, ResetPasswordSuccessFragment fragment) {
    // A null result from provideView raises NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
