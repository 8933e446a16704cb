/*
 * Builds a PhoneNumberMapper from one AccountSettings, either through get, which reads the held
 * provider each time, or through the static provideService when the settings are already at hand.
 */
package app.di.factories4;

import javax.inject.Provider;
import app.config2.AccountSettings;

import dagger.internal.Factory;

public final class SingleServiceFactory implements Factory<PhoneNumberMapper> {
  private final Provider<AccountSettings> dependency;

  public SingleServiceFactory(Provider<AccountSettings> dependency) {
    this.dependency = dependency;
  }

  @Override
  public PhoneNumberMapper get() {
    // Each call constructs a fresh mapper.
    return provideService(dependency.get());
  }

  public static SingleServiceFactory create(Provider<AccountSettings> dependency) {
    return new SingleServiceFactory(dependency);
  }

  public static PhoneNumberMapper provideService(AccountSettings dependency) {
    return new PhoneNumberMapper(dependency);
  }
}
