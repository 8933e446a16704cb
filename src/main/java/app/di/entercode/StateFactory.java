/*
 * Supplies TextNotifier.TextNotifierCallback by giving a ResetPasswordCodeFragment from the
 * provider to the module's provideSuccessDispatcherCallback.
 */
package app.di.entercode;

import bbm.browse.view.TextNotifier;
import bbm.forgottenpassword.ciam.entercode.view.ResetPasswordCodeFragment;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StateFactory implements Factory<TextNotifier.TextNotifierCallback> {
  private final ForgottenPasswordEnterCodeModule module;

  private final Provider<ResetPasswordCodeFragment> provider;

  public StateFactory(
      ForgottenPasswordEnterCodeModule module, Provider<ResetPasswordCodeFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TextNotifier.TextNotifierCallback get() {
    return provideState(module, provider.get());
  }

  public static StateFactory create(
      ForgottenPasswordEnterCodeModule module, Provider<ResetPasswordCodeFragment> provider) {
    return new StateFactory(module, provider);
  }

  public static TextNotifier.TextNotifierCallback provideState(
      ForgottenPasswordEnterCodeModule instance, ResetPasswordCodeFragment dispatcher) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideSuccessDispatcherCallback(dispatcher));
  }
}
