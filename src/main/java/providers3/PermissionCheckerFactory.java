/*
 * Produces PermissionCallbacks from a LocationPermissionHelper by delegating to the module's
 * provideLocationPermissionManager. The helper is pulled from the provider and cast on every
 * get(). The module is fixed at construction.
 */
package providers3;

import com.velnerix.bbm.app.permission.LocationPermissionHelper;
import com.velnerix.bbm.app.permission.PermissionCallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermissionCheckerFactory implements Factory {
    private final SplashScreenModule moduleProvider;
    private final Provider locationPermissionHelperProvider;

    public PermissionCheckerFactory(SplashScreenModule splashScreenModule, Provider provider2) {
        this.moduleProvider = splashScreenModule;
        this.locationPermissionHelperProvider = provider2;
    }

    public static PermissionCheckerFactory create(SplashScreenModule splashScreenModule, Provider provider2) {
        return new PermissionCheckerFactory(splashScreenModule, provider2);
    }

    /**
     * Null check: if the module method returns null, a NullPointerException is thrown here, so a
     * null value is never injected.
     */
    public static PermissionCallbacks proxyProvideLocationPermissionManager(SplashScreenModule splashScreenModule, LocationPermissionHelper locationPermissionHelper) {
        return Preconditions.checkNotNullFromProvides(splashScreenModule.provideLocationPermissionManager(locationPermissionHelper));
    }

    /**
     * No result is cached, so every call runs the module method again with a freshly provided
     * helper.
     */
    @Override // dagger.internal.Factory, javax.inject.Provider
    public PermissionCallbacks get() {
        return proxyProvideLocationPermissionManager(this.moduleProvider, (LocationPermissionHelper) this.locationPermissionHelperProvider.get());
    }
}
