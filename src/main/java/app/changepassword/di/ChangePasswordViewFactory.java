/*
 * Dagger factory for ErrorViewCallback. get() takes the ChangePasswordFragment from the provider
 * and passes it to ChangePasswordModule.provideErrorDispatcherCallback. Nothing is cached, so the
 * module method runs on each call.
 */
package app.changepassword.di;

import bbm.browse.view.ErrorView.ErrorViewCallback;
import bbm.changepassword.view.ChangePasswordFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePasswordViewFactory implements Factory<ErrorViewCallback> {
  private final ChangePasswordModule module;

  private final javax.inject.Provider changePasswordFragmentProvider;

  public ChangePasswordViewFactory(ChangePasswordModule module,
      javax.inject.Provider changePasswordFragmentProvider) {
    this.module = module;
    this.changePasswordFragmentProvider = changePasswordFragmentProvider;
  }

  public static ChangePasswordViewFactory create(ChangePasswordModule module,
      javax.inject.Provider changePasswordFragmentProvider) {
    return new ChangePasswordViewFactory(module, changePasswordFragmentProvider);
  }

  /**
   * Usable without a factory instance. checkNotNullFromProvides throws NullPointerException when
   * the module method returns null, so callers never receive a null callback.
   */
  public static ErrorViewCallback provideChangePasswordView(ChangePasswordModule module,
      ChangePasswordFragment changePasswordFragment) {
    return Preconditions.checkNotNullFromProvides(module.provideErrorDispatcherCallback(changePasswordFragment));
  }

  @Override
  public ErrorViewCallback get() {
    // Cast required by the raw provider; a binding of another type fails with ClassCastException.
    return provideChangePasswordView(module, (ChangePasswordFragment) changePasswordFragmentProvider.get());
  }
}
