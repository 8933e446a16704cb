/*
 * Provides ForgottenPasswordView from a ResetPasswordCodeFragment: get obtains the fragment from
 * the provider, then provideResult calls the module's provideEnterCodeView on it and rejects a
 * null return with NullPointerException.
 */
package app.di.entercode;

import bbm.forgottenpassword.ciam.entercode.view.ResetPasswordCodeFragment;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.ui.forgottenpassword.ForgottenPasswordView;

public final class ResultFactory implements Factory<ForgottenPasswordView> {
  private final ForgottenPasswordEnterCodeModule module;

  private final Provider<ResetPasswordCodeFragment> provider;

  public ResultFactory(
      ForgottenPasswordEnterCodeModule module, Provider<ResetPasswordCodeFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ForgottenPasswordView get() {
    return provideResult(module, provider.get());
  }

  public static ResultFactory create(
      ForgottenPasswordEnterCodeModule module, Provider<ResetPasswordCodeFragment> provider) {
    return new ResultFactory(module, provider);
  }

  /**
   * Static, so a caller already holding a fragment can reach the same binding without going
   * through a provider.
   */
  public static ForgottenPasswordView provideResult(
      ForgottenPasswordEnterCodeModule instance, ResetPasswordCodeFragment resetPasswordCodeFragment) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideEnterCodeView(resetPasswordCodeFragment));
  }
}
