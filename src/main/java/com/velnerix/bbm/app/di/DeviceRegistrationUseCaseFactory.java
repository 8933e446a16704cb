/*
 * Provides DeviceRegistrationStatusUseCase by handing a WorkstationLoginUseCaseImpl to
 * AppModule2.provideRegistrationUseCase. get() resolves that implementation from its Provider and
 * calls the static provideDeviceRegistrationUseCase. Callers holding their own instance can also
 * use that static method directly.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.domain.usecase.fendemex.deviceregistration.DeviceRegistrationStatusUseCase;
import com.velnerix.bbm.app.domain.usecase.fendemex.deviceregistration.WorkstationLoginUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceRegistrationUseCaseFactory implements Factory<DeviceRegistrationStatusUseCase> {
  private final AppModule2 module;

  private final Provider<WorkstationLoginUseCaseImpl> requestProvider;

  public DeviceRegistrationUseCaseFactory(AppModule2 module,
      Provider<WorkstationLoginUseCaseImpl> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  public static DeviceRegistrationUseCaseFactory create(AppModule2 module,
      Provider<WorkstationLoginUseCaseImpl> requestProvider) {
    return new DeviceRegistrationUseCaseFactory(module, requestProvider);
  }

  public static DeviceRegistrationStatusUseCase provideDeviceRegistrationUseCase(AppModule2 module,
      WorkstationLoginUseCaseImpl request) {
    // A null from the module is turned into a NullPointerException here rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(module.provideRegistrationUseCase(request));
  }

  @Override
  public DeviceRegistrationStatusUseCase get() {
    // No caching happens; each call resolves the dependency and asks the module again.
    return provideDeviceRegistrationUseCase(module, requestProvider.get());
  }
}
