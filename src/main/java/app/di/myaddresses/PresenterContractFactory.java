/*
 * Turns a MyAddressesAdapter into an ItemAdapter. On each get, the adapter is read from its
 * provider and passed through the static providePresenterContract to the stored
 * MyAddressesModule's provideMyAddressesAdapter.
 */
package app.di.myaddresses;

import adapter.address.ItemAdapter;
import adapter.address.MyAddressesAdapter;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a ItemAdapter from the module's provideMyAddressesAdapter, given a
 * MyAddressesAdapter.
 */
public final class PresenterContractFactory implements Factory<ItemAdapter> {
  private final MyAddressesModule module;

  /**
   * Queried on every get, since this factory caches no adapter.
   */
  private final Provider<MyAddressesAdapter> provider;

  public PresenterContractFactory(MyAddressesModule module,
      Provider<MyAddressesAdapter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ItemAdapter get() {
    return providePresenterContract(module, provider.get());
  }

  public static PresenterContractFactory create(MyAddressesModule module,
      Provider<MyAddressesAdapter> provider) {
    return new PresenterContractFactory(module, provider);
  }

  public static ItemAdapter providePresenterContract(MyAddressesModule instance,
      MyAddressesAdapter addressesAdapter) {
    // Null results from the module are rejected with a NullPointerException before they reach the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideMyAddressesAdapter(addressesAdapter));
  }
}
