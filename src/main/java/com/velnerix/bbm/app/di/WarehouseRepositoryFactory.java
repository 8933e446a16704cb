/*
 * Dagger factory binding LoginRepository. get() casts the raw provider's value to
 * AddressRepository and passes it to RepositoryModule.provideAddressLookupRepository, returning
 * the result once it is confirmed non-null.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velnerix.bbm.app.repository.AddressRepository;
import com.velnerix.bbm.app.repository.LoginRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WarehouseRepositoryFactory implements Factory<LoginRepository> {
  private final RepositoryModule module;

  // Raw provider for AddressRepository, read on every get().
  private final javax.inject.Provider providerProvider;

  public WarehouseRepositoryFactory(RepositoryModule module,
      javax.inject.Provider providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LoginRepository get() {
    return provideWarehouseRepository(module, (AddressRepository) providerProvider.get());
  }

  public static WarehouseRepositoryFactory create(RepositoryModule module,
      javax.inject.Provider providerProvider) {
    return new WarehouseRepositoryFactory(module, providerProvider);
  }

  // A null from the module throws NullPointerException; otherwise the module's object is returned
  // as is.
  public static LoginRepository provideWarehouseRepository(RepositoryModule instance,
      AddressRepository addressRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddressLookupRepository(addressRepository));
  }
}
