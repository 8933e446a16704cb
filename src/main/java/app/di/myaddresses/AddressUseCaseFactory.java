/*
 * Supplies an AddressValidationUseCase that MyAddressesModule.provideDeleteShippingAddressContract
 * produces from a DeleteCustomerAddress. On each get, the DeleteCustomerAddress provider is read
 * and the result is passed with the stored module to provideAddressUseCase. The module method
 * therefore runs again on every call.
 */
package app.di.myaddresses;

import javax.inject.Provider;

import com.velnerix.bbm.app.domain.usecase.address.AddressValidationUseCase;
import com.velnerix.bbm.app.domain.usecase.address.DeleteCustomerAddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressUseCaseFactory implements Factory<AddressValidationUseCase> {
  private final MyAddressesModule module;

  private final Provider<DeleteCustomerAddress> provider;

  public AddressUseCaseFactory(MyAddressesModule module,
      Provider<DeleteCustomerAddress> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AddressValidationUseCase get() {
    return provideAddressUseCase(module, provider.get());
  }

  public static AddressUseCaseFactory create(MyAddressesModule module,
      Provider<DeleteCustomerAddress> provider) {
    return new AddressUseCaseFactory(module, provider);
  }

  public static AddressValidationUseCase provideAddressUseCase(MyAddressesModule instance,
      DeleteCustomerAddress deleteCustomerAddress) {
    // A null result from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteShippingAddressContract(deleteCustomerAddress));
  }
}
