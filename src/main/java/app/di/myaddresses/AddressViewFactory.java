/*
 * Pulls the MyAddressesFragment from its provider on each get and routes it, together with the
 * held MyAddressesModule, through provideAddressView to the module's provideView.
 */
package app.di.myaddresses;

import bbm.myaddresses.view.MyAddressesFragment;
import javax.inject.Provider;
import app.ui.contract.CustomerListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a CustomerListView built by the module's provideView from the
 * MyAddressesFragment.
 */
public final class AddressViewFactory implements Factory<CustomerListView> {
  private final MyAddressesModule module;

  /**
   * This provider is read on every get, so the fragment passed along is whatever it returns at
   * that moment.
   */
  private final Provider<MyAddressesFragment> provider;

  public AddressViewFactory(MyAddressesModule module, Provider<MyAddressesFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CustomerListView get() {
    return provideAddressView(module, provider.get());
  }

  public static AddressViewFactory create(MyAddressesModule module,
      Provider<MyAddressesFragment> provider) {
    return new AddressViewFactory(module, provider);
  }

  public static CustomerListView provideAddressView(MyAddressesModule instance,
      MyAddressesFragment fragment) {
    // A null view from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
