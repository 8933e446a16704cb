/*
 * Dagger factory that produces an ErrorView.ErrorViewCallback for a CreateNewPasswordFragment
 * through ForgottenPasswordModule.provideErrorDispatcherCallback. get() resolves the fragment and
 * delegates to the static providePresenter.
 */
package app.di.forgottenpassword;

import bbm.browse.view.ErrorView;
import bbm.forgottenpassword.ciam.createpassword.view.CreateNewPasswordFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreatePasswordPresenterFactory implements Factory<ErrorView.ErrorViewCallback> {
  private final ForgottenPasswordModule module;

  private final Provider<CreateNewPasswordFragment> provider;

  public CreatePasswordPresenterFactory(
      ForgottenPasswordModule module, Provider<CreateNewPasswordFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CreatePasswordPresenterFactory create(
      ForgottenPasswordModule module, Provider<CreateNewPasswordFragment> provider) {
    return new CreatePasswordPresenterFactory(module, provider);
  }

  public static ErrorView.ErrorViewCallback providePresenter(
      ForgottenPasswordModule module, CreateNewPasswordFragment view) {
    // checkNotNullFromProvides throws when the module method returns null, so a null callback is
    // never handed out.
    return Preconditions.checkNotNullFromProvides(module.provideErrorDispatcherCallback(view));
  }

  @Override
  public ErrorView.ErrorViewCallback get() {
    return providePresenter(module, provider.get());
  }
}
