/*
 * Supplies a StoreSearchUseCase that CheckoutModule.provideStoreUseCase builds from a
 * StoreByIdUseCase; get() takes that input from gatewayProvider, casts it and calls the module
 * again on every request.
 */
package app.di.module;

import javax.inject.Provider;

import com.velnerix.bbm.app.domain.usecase.store.StoreByIdUseCase;
import com.velnerix.bbm.app.domain.usecase.store.StoreSearchUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreUseCaseFactory implements Factory {
    /**
     * Yields a StoreByIdUseCase; a different bound type makes the cast in get() throw
     * ClassCastException.
     */
    private final Provider gatewayProvider;
    private final CheckoutModule module;

    public StoreUseCaseFactory(CheckoutModule checkoutModule, Provider gatewayProvider) {
        this.module = checkoutModule;
        this.gatewayProvider = gatewayProvider;
    }

    public static StoreUseCaseFactory create(CheckoutModule checkoutModule, Provider gatewayProvider) {
        return new StoreUseCaseFactory(checkoutModule, gatewayProvider);
    }

    public static StoreSearchUseCase provideStoreUseCase(CheckoutModule checkoutModule, StoreByIdUseCase storeByIdUseCase) {
        // Null from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(checkoutModule.provideStoreUseCase(storeByIdUseCase));
    }

    @Override
    public StoreSearchUseCase get() {
        return provideStoreUseCase(this.module, (StoreByIdUseCase) this.gatewayProvider.get());
    }
}
