/*
 * Dagger factory that builds a new PasswordValidator2 on each get call, using the
 * FeatureFlagRepository taken from the injected provider. The static create and
 * provideFeatureFlags methods let callers build the factory or the validator directly.
 */
package app.validation2;

import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import dagger.internal.Factory;

public final class FeatureFlagsFactory implements Factory<PasswordValidator2> {
  private final javax.inject.Provider featureFlagsProvider;

  public FeatureFlagsFactory(javax.inject.Provider featureFlagsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public PasswordValidator2 get() {
    // The provider is untyped, so its value is cast to FeatureFlagRepository before the validator
    // is built.
    return provideFeatureFlags((FeatureFlagRepository) featureFlagsProvider.get());
  }

  public static FeatureFlagsFactory create(javax.inject.Provider featureFlagsProvider) {
    return new FeatureFlagsFactory(featureFlagsProvider);
  }

  public static PasswordValidator2 provideFeatureFlags(FeatureFlagRepository featureFlags) {
    return new PasswordValidator2(featureFlags);
  }
}
