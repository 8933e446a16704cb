/*
 * Delivers a RequestLocationPermissionUseCase that the module's
 * provideRequestLocationPermissionUseCase builds from a LocationPermissionObserver. The observer
 * comes from the provider at each get() call. The module is the single instance passed to create
 * or the constructor.
 */
package providers3;

import com.velnerix.bbm.app.domain.usecase.location.LocationPermissionObserver;
import com.velnerix.bbm.app.domain.usecase.location.RequestLocationPermissionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationRequestFactory implements Factory {
    private final SplashScreenModule moduleProvider;
    private final Provider locationPermissionObserverProvider;

    public LocationRequestFactory(SplashScreenModule splashScreenModule, Provider provider2) {
        this.moduleProvider = splashScreenModule;
        this.locationPermissionObserverProvider = provider2;
    }

    public static LocationRequestFactory create(SplashScreenModule splashScreenModule, Provider provider2) {
        return new LocationRequestFactory(splashScreenModule, provider2);
    }

    /**
     * Direct callers can use this to build the use case from an observer they already hold. The
     * same null check applies, throwing NullPointerException if the module returns null.
     */
    public static RequestLocationPermissionUseCase proxyProvideRequestLocationPermissionUseCase(SplashScreenModule splashScreenModule, LocationPermissionObserver locationPermissionObserver) {
        return Preconditions.checkNotNullFromProvides(splashScreenModule.provideRequestLocationPermissionUseCase(locationPermissionObserver));
    }

    /**
     * The raw provider output is cast to LocationPermissionObserver before the module sees it, so
     * a wrongly typed binding fails here.
     */
    @Override // dagger.internal.Factory, javax.inject.Provider
    public RequestLocationPermissionUseCase get() {
        return proxyProvideRequestLocationPermissionUseCase(this.moduleProvider, (LocationPermissionObserver) this.locationPermissionObserverProvider.get());
    }
}
