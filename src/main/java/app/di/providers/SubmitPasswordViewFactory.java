/*
 * Supplies a TextNotifier.TextNotifierCallback by passing a SubmitNewPasswordFragment from the
 * provider to the module's provideSuccessCallback. Each get() fetches the fragment and calls the
 * module again; create and the static method give the same wiring without the constructor.
 */
package app.di.providers;

import bbm.browse.view.TextNotifier;
import bbm.forgottenpassword.submitpassword.view.SubmitNewPasswordFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubmitPasswordViewFactory implements Factory<TextNotifier.TextNotifierCallback> {
  private final ForgottenPasswordModule module;

  private final Provider<SubmitNewPasswordFragment> provider;

  public SubmitPasswordViewFactory(ForgottenPasswordModule module, Provider<SubmitNewPasswordFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TextNotifier.TextNotifierCallback get() {
    // No result is cached, so two get() calls make two module calls.
    return provideSubmitPasswordPresenter(module, provider.get());
  }

  public static SubmitPasswordViewFactory create(ForgottenPasswordModule module, Provider<SubmitNewPasswordFragment> provider) {
    return new SubmitPasswordViewFactory(module, provider);
  }

  public static TextNotifier.TextNotifierCallback provideSubmitPasswordPresenter(ForgottenPasswordModule instance,
      SubmitNewPasswordFragment provider) {
    // checkNotNullFromProvides throws NullPointerException when provideSuccessCallback returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideSuccessCallback(provider));
  }
}
