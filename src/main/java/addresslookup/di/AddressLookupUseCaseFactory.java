/*
 * Supplies an AddressDetailsUseCase for dependency injection. It pulls an AddressLookupUseCase
 * from the held provider and passes it through AppModule.provideAddressLookupUseCase.
 */
package addresslookup.di;

import javax.inject.Provider;

import com.velnerix.bbm.app.domain.usecase.addresslookup.AddressDetailsUseCase;
import com.velnerix.bbm.app.domain.usecase.addresslookup.AddressLookupUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
"unchecked",
"rawtypes"
})
public final class AddressLookupUseCaseFactory implements Factory<AddressDetailsUseCase> {
  private final AppModule module;

  // Queried on each get call, so every injection asks the provider afresh rather than reusing one
  // captured value.
  private final Provider<AddressLookupUseCase> providerProvider;

  public AddressLookupUseCaseFactory(AppModule module, Provider<AddressLookupUseCase> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public AddressDetailsUseCase get() {
    return provideAddressLookupUseCase(module, providerProvider.get());
  }

  public static AddressLookupUseCaseFactory create(AppModule module,
      Provider<AddressLookupUseCase> provider) {
    return new AddressLookupUseCaseFactory(module, provider);
  }

  public static AddressDetailsUseCase provideAddressLookupUseCase(AppModule instance,
      AddressLookupUseCase provider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null here.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressLookupUseCase(provider));
  }
}
