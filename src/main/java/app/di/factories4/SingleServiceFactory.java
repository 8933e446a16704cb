package app.di.factories4;

import br.a_2;
import app.config2.AccountSettings;

import dagger.internal.Factory;

/**
 * Builds a new PhoneNumberMapper from AccountSettings on every get(), and no instance is shared.
 */
public final class SingleServiceFactory implements Factory<PhoneNumberMapper> {
  private final a_2<AccountSettings> dependency;

  public SingleServiceFactory(a_2<AccountSettings> dependency) {
    this.dependency = dependency;
  }

  @Override
  public PhoneNumberMapper get() {
    return provideService(dependency.get());
  }

  public static SingleServiceFactory create(a_2<AccountSettings> dependency) {
    return new SingleServiceFactory(dependency);
  }

  /**
   * The static form lets callers construct the mapper with settings they already hold.
   */
  public static PhoneNumberMapper provideService(AccountSettings dependency) {
    return new PhoneNumberMapper(dependency);
  }
}
