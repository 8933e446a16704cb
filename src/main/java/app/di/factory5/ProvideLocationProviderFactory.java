/*
 * Wraps one PlaceSearchModule and a provider of LocationServicesChecker. get asks the provider for
 * a checker on each call and forwards it, with the module, to the static method, so how often a
 * new checker appears depends on that provider.
 */
package app.di.factory5;

import com.velnerix.bbm.app.location.LocationAvailability2;
import com.velnerix.bbm.app.location.LocationServicesChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies LocationAvailability2 by passing a LocationServicesChecker to the module's
 * provideLocationSettingsManager. Nothing is cached here.
 */
public final class ProvideLocationProviderFactory implements Factory<LocationAvailability2> {
  private final PlaceSearchModule module;

  private final javax.inject.Provider<LocationServicesChecker> requestProvider;

  public ProvideLocationProviderFactory(PlaceSearchModule module,
      javax.inject.Provider<LocationServicesChecker> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public LocationAvailability2 get() {
    return provideLocationProvider(module, requestProvider.get());
  }

  public static ProvideLocationProviderFactory create(PlaceSearchModule module,
      javax.inject.Provider<LocationServicesChecker> requestProvider) {
    return new ProvideLocationProviderFactory(module, requestProvider);
  }

  public static LocationAvailability2 provideLocationProvider(PlaceSearchModule instance,
      LocationServicesChecker checker) {
    // A null result from the module becomes a NullPointerException here instead of reaching the
    // caller, so dependents never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationSettingsManager(checker));
  }
}
