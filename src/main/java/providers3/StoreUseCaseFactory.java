/*
 * Turns a NearbyStoreSearchUseCase into a NearbyStoresUseCase through the module's
 * provideStoresNearbyUseCase. get() resolves the search use case from the provider and casts it.
 * It then returns the module's result after a null check.
 */
package providers3;

import com.velnerix.bbm.app.domain.usecase.store.NearbyStoreSearchUseCase;
import com.velnerix.bbm.app.domain.usecase.store.NearbyStoresUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreUseCaseFactory implements Factory {
    private final SplashScreenModule moduleProvider;
    private final Provider nearbyStoreSearchUseCaseProvider;

    public StoreUseCaseFactory(SplashScreenModule splashScreenModule, Provider provider2) {
        this.moduleProvider = splashScreenModule;
        this.nearbyStoreSearchUseCaseProvider = provider2;
    }

    public static StoreUseCaseFactory create(SplashScreenModule splashScreenModule, Provider provider2) {
        return new StoreUseCaseFactory(splashScreenModule, provider2);
    }

    /**
     * Also usable directly with a search use case that is already resolved; a null from the module
     * ends in NullPointerException.
     */
    public static NearbyStoresUseCase proxyProvideStoresNearbyUseCase(SplashScreenModule splashScreenModule, NearbyStoreSearchUseCase nearbyStoreSearchUseCase) {
        return Preconditions.checkNotNullFromProvides(splashScreenModule.provideStoresNearbyUseCase(nearbyStoreSearchUseCase));
    }

    /**
     * Each call performs a new provider lookup, so the binding of the search use case decides
     * whether instances are shared.
     */
    @Override // dagger.internal.Factory, javax.inject.Provider
    public NearbyStoresUseCase get() {
        return proxyProvideStoresNearbyUseCase(this.moduleProvider, (NearbyStoreSearchUseCase) this.nearbyStoreSearchUseCaseProvider.get());
    }
}
