/*
 * Supplies a LoginPresenterContract by taking a LoginPresenter from the provider and passing it to
 * LoginFragmentModule.providePresenter. Both get() and the static providePresenter wrap the
 * module's result in checkNotNullFromProvides, which throws NullPointerException if that result is
 * null.
 */
package app.di.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import logincontract.LoginPresenterContract;

import login.LoginPresenter;

public final class AddressPresenterFactory implements Factory<LoginPresenterContract> {
  private final LoginFragmentModule module;

  /**
   * Read only inside get(), not at construction, so each get() call asks the provider again.
   */
  private final javax.inject.Provider<LoginPresenter> providerProvider;

  public AddressPresenterFactory(LoginFragmentModule module,
      javax.inject.Provider<LoginPresenter> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public LoginPresenterContract get() {
    return Preconditions.checkNotNullFromProvides(module
        .providePresenter(providerProvider.get()));
  }

  public static AddressPresenterFactory create(LoginFragmentModule module,
      javax.inject.Provider<LoginPresenter> provider) {
    return new AddressPresenterFactory(module, provider);
  }

  public static LoginPresenterContract providePresenter(LoginFragmentModule module,
      LoginPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(module
        .providePresenter(presenter));
  }
}
