/*
 * Supplies the ErrorView.ErrorViewCallback that LoginFragmentModule.provideErrorDispatcherCallback
 * builds from a CheckoutLoginFragment. The fragment is taken from the provider whenever get()
 * runs, and the static provideErrorDispatcherCallback accepts it directly.
 */
package app.di.login;

import bbm.browse.view.ErrorView;
import bbm.checkout.login.view.CheckoutLoginFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginViewFactory implements Factory<ErrorView.ErrorViewCallback> {
  private final LoginFragmentModule module;

  /**
   * Not read until get(), so the constructor never asks the provider for a fragment.
   */
  private final javax.inject.Provider<CheckoutLoginFragment> providerProvider;

  public LoginViewFactory(LoginFragmentModule module, javax.inject.Provider<CheckoutLoginFragment> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public ErrorView.ErrorViewCallback get() {
    // A null from the module raises NullPointerException here rather than being returned.
    return Preconditions.checkNotNullFromProvides(module
        .provideErrorDispatcherCallback(providerProvider.get()));
  }

  public static LoginViewFactory create(LoginFragmentModule module,
      javax.inject.Provider<CheckoutLoginFragment> provider) {
    return new LoginViewFactory(module, provider);
  }

  public static ErrorView.ErrorViewCallback provideErrorDispatcherCallback(LoginFragmentModule module,
      CheckoutLoginFragment fragment) {
    return Preconditions.checkNotNullFromProvides(module
        .provideErrorDispatcherCallback(fragment));
  }
}
