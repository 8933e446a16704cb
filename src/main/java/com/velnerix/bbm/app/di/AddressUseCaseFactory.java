/*
 * Dagger factory that yields a StoreCoordinatesFormatter by delegating to AddressModule. Both
 * get() and the static provide method take the same path, and the module's result is null-checked
 * before it is returned.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velnerix.bbm.app.domain.usecase.address.StoreCoordinatesFormatter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressUseCaseFactory implements Factory<StoreCoordinatesFormatter> {
  private final AddressModule module;

  public AddressUseCaseFactory(AddressModule module) {
    this.module = module;
  }

  @Override
  public StoreCoordinatesFormatter get() {
    return provideAddressUseCase(module);
  }

  public static AddressUseCaseFactory create(AddressModule module) {
    return new AddressUseCaseFactory(module);
  }

  // Each call reaches AddressModule, which builds a new StoreAddressFormatter, so two get() calls
  // return two distinct objects.
  public static StoreCoordinatesFormatter provideAddressUseCase(AddressModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddressUseCase());
  }
}
