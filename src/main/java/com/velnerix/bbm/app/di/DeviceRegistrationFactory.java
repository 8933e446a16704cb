/*
 * Dagger factory for RegisterDeviceUseCase. get() obtains a FendeMexAuthUseCaseImpl from a raw
 * provider, casts it, and passes it to AppModule.provideFendeMexAuthUseCase, whose output is
 * checked for null.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velnerix.bbm.app.domain.usecase.fendemex.deviceregistration.RegisterDeviceUseCase;
import com.velnerix.bbm.app.domain.usecase.fendemex.deviceregistration.FendeMexAuthUseCaseImpl;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceRegistrationFactory implements Factory<RegisterDeviceUseCase> {
  private final AppModule module;

  private final javax.inject.Provider providerProvider;

  public DeviceRegistrationFactory(AppModule module,
      javax.inject.Provider providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public RegisterDeviceUseCase get() {
    // The cast targets the concrete FendeMexAuthUseCaseImpl, so the provider must yield that class
    // or a subclass, or ClassCastException is thrown.
    return provideDeviceRegistration(module, (FendeMexAuthUseCaseImpl) providerProvider.get());
  }

  public static DeviceRegistrationFactory create(AppModule module,
      javax.inject.Provider providerProvider) {
    return new DeviceRegistrationFactory(module, providerProvider);
  }

  // A null from the module makes checkNotNullFromProvides throw NullPointerException.
  public static RegisterDeviceUseCase provideDeviceRegistration(AppModule instance,
      FendeMexAuthUseCaseImpl fendeMexAuthUseCaseImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideFendeMexAuthUseCase(fendeMexAuthUseCaseImpl));
  }
}
