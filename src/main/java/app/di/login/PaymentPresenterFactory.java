/*
 * Supplies the FragmentNavigationHandler that LoginFragmentModule.provideFragmentNavigationHandler
 * builds from a CheckoutLoginFragment. Construction only stores the module and the provider. The
 * fragment is fetched in get(), with one provider call per get(). The static
 * provideFragmentNavigationHandler takes a fragment the caller already holds.
 */
package app.di.login;

import bbm.checkout.login.view.CheckoutLoginFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.navigation3.FragmentNavigationHandler;

public final class PaymentPresenterFactory implements Factory<FragmentNavigationHandler> {
  private final LoginFragmentModule module;

  private final javax.inject.Provider<CheckoutLoginFragment> providerProvider;

  public PaymentPresenterFactory(LoginFragmentModule module,
      javax.inject.Provider<CheckoutLoginFragment> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public FragmentNavigationHandler get() {
    // Throws NullPointerException through checkNotNullFromProvides if the module returns null, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(module
        .provideFragmentNavigationHandler(providerProvider.get()));
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static PaymentPresenterFactory create(LoginFragmentModule module,
      javax.inject.Provider<CheckoutLoginFragment> provider) {
    return new PaymentPresenterFactory(module, provider);
  }

  public static FragmentNavigationHandler provideFragmentNavigationHandler(LoginFragmentModule module,
      CheckoutLoginFragment fragment) {
    return Preconditions.checkNotNullFromProvides(module
        .provideFragmentNavigationHandler(fragment));
  }
}
