/*
 * Yields an AddressLookupUseCase2 by taking an AddressSearchUseCase from its provider and passing
 * it to AppModule.provideLookupResult.
 */
package addresslookup.di;

import javax.inject.Provider;

import com.velnerix.bbm.app.domain.usecase.addresslookup.AddressLookupUseCase2;
import com.velnerix.bbm.app.domain.usecase.addresslookup.AddressSearchUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
"unchecked",
"rawtypes"
})
public final class LookupResultFactory implements Factory<AddressLookupUseCase2> {
  private final AppModule module;

  private final Provider<AddressSearchUseCase> providerProvider;

  public LookupResultFactory(AppModule module, Provider<AddressSearchUseCase> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public AddressLookupUseCase2 get() {
    return provideLookupResult(module, providerProvider.get());
  }

  public static LookupResultFactory create(AppModule module,
      Provider<AddressSearchUseCase> provider) {
    return new LookupResultFactory(module, provider);
  }

  public static AddressLookupUseCase2 provideLookupResult(AppModule instance,
      AddressSearchUseCase provider) {
    // The module result is null-checked, so a null return from provideLookupResult becomes a
    // NullPointerException at injection time instead of a null dependency.
    return Preconditions.checkNotNullFromProvides(instance.provideLookupResult(provider));
  }
}
