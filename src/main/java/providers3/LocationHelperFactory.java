/*
 * Obtains a LocationAvailability2 from the module's provideLocationSettingsManager, feeding it a
 * LocationServicesChecker taken from the stored provider. The factory keeps no state beyond the
 * module and that provider, and each get() repeats the full call.
 */
package providers3;

import com.velnerix.bbm.app.location.LocationAvailability2;
import com.velnerix.bbm.app.location.LocationServicesChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationHelperFactory implements Factory {
    private final SplashScreenModule moduleProvider;
    private final Provider locationServicesCheckerProvider;

    public LocationHelperFactory(SplashScreenModule splashScreenModule, Provider provider2) {
        this.moduleProvider = splashScreenModule;
        this.locationServicesCheckerProvider = provider2;
    }

    public static LocationHelperFactory create(SplashScreenModule splashScreenModule, Provider provider2) {
        return new LocationHelperFactory(splashScreenModule, provider2);
    }

    /**
     * The module's result goes through checkNotNullFromProvides, which rejects a null with a
     * NullPointerException.
     */
    public static LocationAvailability2 proxyProvideLocationSettingsManager(SplashScreenModule splashScreenModule, LocationServicesChecker locationServicesChecker) {
        return Preconditions.checkNotNullFromProvides(splashScreenModule.provideLocationSettingsManager(locationServicesChecker));
    }

    /**
     * The checker is fetched and cast on every call, so any caching belongs to the provider, not
     * to this factory.
     */
    @Override // dagger.internal.Factory, javax.inject.Provider
    public LocationAvailability2 get() {
        return proxyProvideLocationSettingsManager(this.moduleProvider, (LocationServicesChecker) this.locationServicesCheckerProvider.get());
    }
}
