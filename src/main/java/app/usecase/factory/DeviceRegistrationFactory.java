/*
 * Dagger factory that supplies FendeMexAuthenticator instances from a provider of
 * RegisterDeviceUseCase. create wraps the provider, and newInstance builds an authenticator from a
 * use case that is already available.
 */
package app.usecase.factory;

import com.velnerix.bbm.app.domain.usecase.fendemex.deviceregistration.RegisterDeviceUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new FendeMexAuthenticator on every get call, fetching the RegisterDeviceUseCase from
 * the provider each time.
 */
public final class DeviceRegistrationFactory implements Factory<FendeMexAuthenticator> {
  /**
   * This is a raw provider; its value is cast to RegisterDeviceUseCase only in get, so a wrong
   * type surfaces as ClassCastException there, not in create.
   */
  private final Provider deviceRegistrationUseCaseProvider;

  public DeviceRegistrationFactory(
      Provider deviceRegistrationUseCaseProvider) {
    this.deviceRegistrationUseCaseProvider = deviceRegistrationUseCaseProvider;
  }

  @Override
  public FendeMexAuthenticator get() {
    return newInstance((RegisterDeviceUseCase) deviceRegistrationUseCaseProvider.get());
  }

  public static DeviceRegistrationFactory create(
      Provider deviceRegistrationUseCaseProvider) {
    return new DeviceRegistrationFactory(deviceRegistrationUseCaseProvider);
  }

  public static FendeMexAuthenticator newInstance(
      RegisterDeviceUseCase deviceRegistrationUseCase) {
    return new FendeMexAuthenticator(deviceRegistrationUseCase);
  }
}
