/*
 * Turns a LocationPermissionObserver into a RequestLocationPermissionUseCase through
 * ProductDetailsModule.provideRequestLocationPermissionUseCase. The static provideLocationUseCase
 * holds the real work, calling the module and rejecting a null result, while get() only supplies
 * the observer from the stored provider.
 */
package app.di.factory;

import javax.inject.Provider;
import com.velnerix.bbm.app.domain.usecase.location.RequestLocationPermissionUseCase;
import com.velnerix.bbm.app.domain.usecase.location.LocationPermissionObserver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLocationUseCaseFactory implements Factory<RequestLocationPermissionUseCase> {
    private final ProductDetailsModule module;

    /**
     * The observer is requested lazily: this Provider is asked only when get() runs, not when the
     * factory is built.
     */
    private final Provider<LocationPermissionObserver> provider;

    public ProvideLocationUseCaseFactory(
            ProductDetailsModule module, Provider<LocationPermissionObserver> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideLocationUseCaseFactory create(
            ProductDetailsModule module, Provider<LocationPermissionObserver> provider) {
        return new ProvideLocationUseCaseFactory(module, provider);
    }

    public static RequestLocationPermissionUseCase provideLocationUseCase(
            ProductDetailsModule instance, LocationPermissionObserver provider) {
        // A null use case from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(
                instance.provideRequestLocationPermissionUseCase(provider));
    }

    @Override
    public RequestLocationPermissionUseCase get() {
        return provideLocationUseCase(module, provider.get());
    }

}
