/*
 * Dagger Factory whose get() takes an UpdateCustomerDetails from its provider and returns the
 * AddressUpdateUseCase built by PersonalDetailsModule.provideAddShippingAddressUseCase. The static
 * provideAddressUseCase holds that call, so get() and outside callers pass through the same null
 * check.
 */
package app.di.profile;

import com.velnerix.bbm.app.domain.usecase.address.AddressUpdateUseCase;
import com.velnerix.bbm.app.domain.usecase.address.UpdateCustomerDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AddressUseCaseFactory implements Factory<AddressUpdateUseCase> {
  private final PersonalDetailsModule module;

  private final Provider<UpdateCustomerDetails> addressProvider;

  public AddressUseCaseFactory(PersonalDetailsModule module,
      Provider<UpdateCustomerDetails> addressProvider) {
    this.module = module;
    this.addressProvider = addressProvider;
  }

  public static AddressUseCaseFactory create(PersonalDetailsModule module,
      Provider<UpdateCustomerDetails> addressProvider) {
    return new AddressUseCaseFactory(module, addressProvider);
  }

  public static AddressUpdateUseCase provideAddressUseCase(PersonalDetailsModule instance,
      UpdateCustomerDetails updateCustomerDetails) {
    // Throws NullPointerException here if the module method returns null, so consumers of
    // AddressUpdateUseCase never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAddShippingAddressUseCase(updateCustomerDetails));
  }

  @Override
  public AddressUpdateUseCase get() {
    return provideAddressUseCase(module, addressProvider.get());
  }
}
