/*
 * Supplies LocationAvailability2 by handing the LocationServicesChecker from its provider to
 * FragmentModule.provideLocationSettingsManager, so callers receive a LocationAvailability2
 * obtained by the module from that checker. The static method works for a checker already in hand,
 * and a null from the module throws rather than being returned.
 */
package app.di5;

import com.velnerix.bbm.app.location.LocationAvailability2;
import com.velnerix.bbm.app.location.LocationServicesChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLocationProviderFactory implements Factory<LocationAvailability2> {
  private final FragmentModule module;

  private final javax.inject.Provider<LocationServicesChecker> provider;

  public ProvideLocationProviderFactory(FragmentModule module,
      javax.inject.Provider<LocationServicesChecker> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideLocationProviderFactory create(FragmentModule module,
      javax.inject.Provider<LocationServicesChecker> provider) {
    return new ProvideLocationProviderFactory(module, provider);
  }

  public static LocationAvailability2 provideLocationProvider(FragmentModule module,
      LocationServicesChecker provider) {
    return Preconditions.checkNotNullFromProvides(module.provideLocationSettingsManager(provider));
  }

  /**
   * Resolves the checker and calls the module on every call; no result is kept.
   */
  @Override
  public LocationAvailability2 get() {
    return provideLocationProvider(module, provider.get());
  }
}
