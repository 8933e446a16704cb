/*
 * Maps a GetCurrentLocationUseCase to a GetLocationUseCase through the module's
 * provideCurrentLocationUseCase. get() resolves the input from its provider each time. It returns
 * whatever the module yields once that value passes the null check.
 */
package providers3;

import com.velnerix.bbm.app.domain.usecase.location.GetCurrentLocationUseCase;
import com.velnerix.bbm.app.domain.usecase.location.GetLocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationUseCaseFactory implements Factory {
    private final SplashScreenModule moduleProvider;
    private final Provider currentLocationUseCaseProvider;

    public LocationUseCaseFactory(SplashScreenModule splashScreenModule, Provider provider2) {
        this.moduleProvider = splashScreenModule;
        this.currentLocationUseCaseProvider = provider2;
    }

    public static LocationUseCaseFactory create(SplashScreenModule splashScreenModule, Provider provider2) {
        return new LocationUseCaseFactory(splashScreenModule, provider2);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException when the module returns null, so
     * callers receive only non-null use cases.
     */
    public static GetLocationUseCase proxyProvideCurrentLocationUseCase(SplashScreenModule splashScreenModule, GetCurrentLocationUseCase getCurrentLocationUseCase) {
        return Preconditions.checkNotNullFromProvides(splashScreenModule.provideCurrentLocationUseCase(getCurrentLocationUseCase));
    }

    /**
     * Each call asks the provider again, so the result follows the provider's binding rather than
     * a value cached in this factory.
     */
    @Override // dagger.internal.Factory, javax.inject.Provider
    public GetLocationUseCase get() {
        return proxyProvideCurrentLocationUseCase(this.moduleProvider, (GetCurrentLocationUseCase) this.currentLocationUseCaseProvider.get());
    }
}
