/*
 * Supplies a StoreAddressUseCase by feeding an AddressUpdateUseCase2 from its provider into
 * PersonalDetailsModule.provideUpdateShippingAddressUseCase. get() resolves the dependency on
 * every call and goes through the static provideAddressService, so direct callers and the factory
 * share one path.
 */
package app.di.profile;

import com.velnerix.bbm.app.domain.usecase.address.AddressUpdateUseCase2;
import com.velnerix.bbm.app.domain.usecase.address.StoreAddressUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AddressServiceFactory implements Factory<StoreAddressUseCase> {
  private final PersonalDetailsModule module;

  private final Provider<AddressUpdateUseCase2> useCaseProvider;

  public AddressServiceFactory(PersonalDetailsModule module,
      Provider<AddressUpdateUseCase2> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  public static AddressServiceFactory create(PersonalDetailsModule module,
      Provider<AddressUpdateUseCase2> useCaseProvider) {
    return new AddressServiceFactory(module, useCaseProvider);
  }

  public static StoreAddressUseCase provideAddressService(PersonalDetailsModule instance,
      AddressUpdateUseCase2 useCase) {
    // Rejects a null result from the module method with a NullPointerException, so this binding
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateShippingAddressUseCase(useCase));
  }

  @Override
  public StoreAddressUseCase get() {
    return provideAddressService(module, useCaseProvider.get());
  }
}
