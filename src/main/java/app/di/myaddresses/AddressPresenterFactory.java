/*
 * Supplies a CheckoutView by passing a MyAddressesPresenter, taken fresh from its provider on each
 * get, through MyAddressesModule.providePresenter. The module is held as an instance, and the
 * static provideAddressPresenter lets callers that already hold both objects skip the provider.
 */
package app.di.myaddresses;

import bbm.myaddresses.presenter.MyAddressesPresenter;
import javax.inject.Provider;
import app.ui.contract.CheckoutView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressPresenterFactory implements Factory<CheckoutView> {
  private final MyAddressesModule module;

  private final Provider<MyAddressesPresenter> provider;

  public AddressPresenterFactory(MyAddressesModule module,
      Provider<MyAddressesPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CheckoutView get() {
    return provideAddressPresenter(module, provider.get());
  }

  public static AddressPresenterFactory create(MyAddressesModule module,
      Provider<MyAddressesPresenter> provider) {
    return new AddressPresenterFactory(module, provider);
  }

  public static CheckoutView provideAddressPresenter(MyAddressesModule instance,
      MyAddressesPresenter presenter) {
    // A null from providePresenter is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
