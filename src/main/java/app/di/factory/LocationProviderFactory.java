/*
 * Exposes the module's provideLocationSettingsChecker to Dagger as a factory for
 * LocationAvailability2. get() obtains a LocationServicesChecker from the stored provider, passes
 * it through the static provideLocationProvider, and returns the module's result after a null
 * check. No value is kept between calls.
 */
package app.di.factory;

import javax.inject.Provider;

import com.velnerix.bbm.app.location.LocationAvailability2;
import com.velnerix.bbm.app.location.LocationServicesChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationProviderFactory implements Factory<LocationAvailability2> {
    private final ProductDetailsModule module;

    /**
     * Untyped provider; get() casts what it returns to LocationServicesChecker.
     */
    private final Provider servicesCheckerProvider;

    public LocationProviderFactory(ProductDetailsModule productDetailsModule,
            Provider servicesCheckerProvider) {
        this.module = productDetailsModule;
        this.servicesCheckerProvider = servicesCheckerProvider;
    }

    public static LocationProviderFactory create(ProductDetailsModule productDetailsModule,
            Provider servicesCheckerProvider) {
        return new LocationProviderFactory(productDetailsModule, servicesCheckerProvider);
    }

    public static LocationAvailability2 provideLocationProvider(ProductDetailsModule productDetailsModule,
            LocationServicesChecker locationServicesChecker) {
        // A null from the module ends in a NullPointerException here.
        return Preconditions
                .checkNotNullFromProvides(productDetailsModule.provideLocationSettingsChecker(locationServicesChecker));
    }

    @Override
    public LocationAvailability2 get() {
        return provideLocationProvider(this.module, (LocationServicesChecker) this.servicesCheckerProvider.get());
    }
}
