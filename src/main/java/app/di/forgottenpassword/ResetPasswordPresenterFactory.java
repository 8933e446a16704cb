/*
 * Dagger factory that produces a MainToolbarSet.ToolbarCallback2 for a CreateNewPasswordFragment
 * through ForgottenPasswordModule.provideMainToolbarCallback. Each get() call resolves the
 * fragment from its provider before calling the static providePresenter.
 */
package app.di.forgottenpassword;

import bbm.browse.view.MainToolbarSet;
import bbm.forgottenpassword.ciam.createpassword.view.CreateNewPasswordFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResetPasswordPresenterFactory implements Factory<MainToolbarSet.ToolbarCallback2> {
  private final ForgottenPasswordModule module;

  private final Provider<CreateNewPasswordFragment> provider;

  public ResetPasswordPresenterFactory(
      ForgottenPasswordModule module, Provider<CreateNewPasswordFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ResetPasswordPresenterFactory create(
      ForgottenPasswordModule module, Provider<CreateNewPasswordFragment> provider) {
    return new ResetPasswordPresenterFactory(module, provider);
  }

  public static MainToolbarSet.ToolbarCallback2 providePresenter(
      ForgottenPasswordModule module, CreateNewPasswordFragment view) {
    // A null result from the module makes this call throw rather than returning null.
    return Preconditions.checkNotNullFromProvides(module.provideMainToolbarCallback(view));
  }

  @Override
  public MainToolbarSet.ToolbarCallback2 get() {
    return providePresenter(module, provider.get());
  }
}
