/*
 * Supplies the LoginView that LoginFragmentModule.provideLoginView builds from a
 * CheckoutLoginFragment. The fragment comes from the provider when get() runs, or straight from
 * the caller in the static provideLoginView. Either path fails with NullPointerException if the
 * module returns null.
 */
package app.di.login;

import bbm.checkout.login.view.CheckoutLoginFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import contract.LoginView;

public final class CartPresenterFactory implements Factory<LoginView> {
  private final LoginFragmentModule module;

  /**
   * Stored unresolved and called on each get(), so nothing is fetched during construction.
   */
  private final javax.inject.Provider<CheckoutLoginFragment> providerProvider;

  public CartPresenterFactory(LoginFragmentModule module,
      javax.inject.Provider<CheckoutLoginFragment> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public LoginView get() {
    return Preconditions.checkNotNullFromProvides(module
        .provideLoginView(providerProvider.get()));
  }

  public static CartPresenterFactory create(LoginFragmentModule module,
      javax.inject.Provider<CheckoutLoginFragment> provider) {
    return new CartPresenterFactory(module, provider);
  }

  public static LoginView provideLoginView(LoginFragmentModule module,
      CheckoutLoginFragment fragment) {
    return Preconditions.checkNotNullFromProvides(module
        .provideLoginView(fragment));
  }
}
