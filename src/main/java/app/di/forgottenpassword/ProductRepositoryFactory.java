/*
 * Dagger factory that produces a ResetPasswordScreen for a CreateNewPasswordFragment through
 * ForgottenPasswordModule.provideCreatePasswordView. get() resolves the fragment from its provider
 * each time and delegates to the static provideRepository.
 */
package app.di.forgottenpassword;

import bbm.forgottenpassword.ciam.createpassword.view.CreateNewPasswordFragment;

import javax.inject.Provider;

import app.resetpassword.view.ResetPasswordScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductRepositoryFactory implements Factory<ResetPasswordScreen> {
  private final ForgottenPasswordModule module;

  private final Provider<CreateNewPasswordFragment> provider;

  public ProductRepositoryFactory(
      ForgottenPasswordModule module, Provider<CreateNewPasswordFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProductRepositoryFactory create(
      ForgottenPasswordModule module, Provider<CreateNewPasswordFragment> provider) {
    return new ProductRepositoryFactory(module, provider);
  }

  public static ResetPasswordScreen provideRepository(
      ForgottenPasswordModule module, CreateNewPasswordFragment view) {
    // checkNotNullFromProvides throws on a null module result, so a null screen is never handed
    // out.
    return Preconditions.checkNotNullFromProvides(module.provideCreatePasswordView(view));
  }

  @Override
  public ResetPasswordScreen get() {
    return provideRepository(module, provider.get());
  }
}
