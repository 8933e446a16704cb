/*
 * Produces PermissionCallbacks by asking the module's provideLocationPermissionChecker to wrap a
 * LocationPermissionHelper taken from a provider. get() fetches and casts the helper, and the
 * static providePermissionCheck makes the module call and rejects null, so get() never returns
 * null.
 */
package app.di.factory;

import javax.inject.Provider;

import com.velnerix.bbm.app.permission.LocationPermissionHelper;
import com.velnerix.bbm.app.permission.PermissionCallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionCheckFactory implements Factory<PermissionCallbacks> {
    private final ProductDetailsModule module;

    /**
     * Raw provider expected to yield a LocationPermissionHelper, which get() casts to.
     */
    private final Provider permissionHelperProvider;

    public PermissionCheckFactory(ProductDetailsModule productDetailsModule,
            Provider permissionHelperProvider) {
        this.module = productDetailsModule;
        this.permissionHelperProvider = permissionHelperProvider;
    }

    public static PermissionCheckFactory create(ProductDetailsModule productDetailsModule,
            Provider permissionHelperProvider) {
        return new PermissionCheckFactory(productDetailsModule, permissionHelperProvider);
    }

    public static PermissionCallbacks providePermissionCheck(ProductDetailsModule productDetailsModule,
            LocationPermissionHelper locationPermissionHelper) {
        return Preconditions
                .checkNotNullFromProvides(productDetailsModule.provideLocationPermissionChecker(locationPermissionHelper));
    }

    /**
     * Each call fetches the helper again and invokes the module again.
     */
    @Override
    public PermissionCallbacks get() {
        return providePermissionCheck(this.module, (LocationPermissionHelper) this.permissionHelperProvider.get());
    }
}
