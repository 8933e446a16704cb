/*
 * Builds a MobileNumberMapper from an AccountSettings and a FeatureFlagRepository. It works either
 * through a Factory instance that pulls both values from its providers on each get, or through the
 * static provideService for callers that already hold them.
 */
package app.di.factories4;

import javax.inject.Provider;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import app.config2.AccountSettings;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<MobileNumberMapper> {
  private final Provider<AccountSettings> first;

  private final Provider<FeatureFlagRepository> second;

  public ServiceFactory(Provider<AccountSettings> first, Provider<FeatureFlagRepository> second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public MobileNumberMapper get() {
    // Both providers are asked again on every call, and each call constructs a new mapper.
    return provideService(first.get(), second.get());
  }

  public static ServiceFactory create(Provider<AccountSettings> first,
      Provider<FeatureFlagRepository> second) {
    return new ServiceFactory(first, second);
  }

  public static MobileNumberMapper provideService(AccountSettings first,
      FeatureFlagRepository second) {
    return new MobileNumberMapper(first, second);
  }
}
