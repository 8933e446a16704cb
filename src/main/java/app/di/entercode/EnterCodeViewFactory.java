/*
 * Builds the ErrorView.ErrorViewCallback binding by passing a ResetPasswordCodeFragment from the
 * provider to provideErrorDispatcherCallback on the module. Both get and the static
 * provideEnterCodeView route through the same call, so either path applies the non-null check.
 */
package app.di.entercode;

import bbm.browse.view.ErrorView;
import bbm.forgottenpassword.ciam.entercode.view.ResetPasswordCodeFragment;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnterCodeViewFactory implements Factory<ErrorView.ErrorViewCallback> {
  private final ForgottenPasswordEnterCodeModule module;

  private final Provider<ResetPasswordCodeFragment> provider;

  public EnterCodeViewFactory(
      ForgottenPasswordEnterCodeModule module, Provider<ResetPasswordCodeFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ErrorView.ErrorViewCallback get() {
    return provideEnterCodeView(module, provider.get());
  }

  /**
   * Only stores the two arguments; the provider is not called until get runs.
   */
  public static EnterCodeViewFactory create(
      ForgottenPasswordEnterCodeModule module, Provider<ResetPasswordCodeFragment> provider) {
    return new EnterCodeViewFactory(module, provider);
  }

  public static ErrorView.ErrorViewCallback provideEnterCodeView(
      ForgottenPasswordEnterCodeModule instance, ResetPasswordCodeFragment dispatcher) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideErrorDispatcherCallback(dispatcher));
  }
}
