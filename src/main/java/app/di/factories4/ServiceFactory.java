package app.di.factories4;

import br.a_2;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import app.config2.AccountSettings;

import dagger.internal.Factory;

/**
 * Builds a MobileNumberMapper from AccountSettings and FeatureFlagRepository. Each get() fetches
 * both and constructs a new mapper.
 */
public final class ServiceFactory implements Factory<MobileNumberMapper> {
  private final a_2<AccountSettings> first;

  private final a_2<FeatureFlagRepository> second;

  public ServiceFactory(a_2<AccountSettings> first, a_2<FeatureFlagRepository> second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public MobileNumberMapper get() {
    return provideService(first.get(), second.get());
  }

  public static ServiceFactory create(a_2<AccountSettings> first,
      a_2<FeatureFlagRepository> second) {
    return new ServiceFactory(first, second);
  }

  public static MobileNumberMapper provideService(AccountSettings first,
      FeatureFlagRepository second) {
    // A constructor result cannot be null, so no checkNotNullFromProvides is applied.
    return new MobileNumberMapper(first, second);
  }
}
