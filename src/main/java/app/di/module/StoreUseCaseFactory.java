package app.di.module;

import br.a_2;

import com.velnerix.bbm.app.domain.usecase.store.StoreByIdUseCase;
import com.velnerix.bbm.app.domain.usecase.store.StoreSearchUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks the module for a new StoreSearchUseCase, built from a StoreByIdUseCase requested
 * at that moment.
 */
public final class StoreUseCaseFactory implements Factory {
    private final a_2 gatewayProvider;
    private final CheckoutModule module;

    public StoreUseCaseFactory(CheckoutModule checkoutModule, a_2 gatewayProvider) {
        this.module = checkoutModule;
        this.gatewayProvider = gatewayProvider;
    }

    public static StoreUseCaseFactory create(CheckoutModule checkoutModule, a_2 gatewayProvider) {
        return new StoreUseCaseFactory(checkoutModule, gatewayProvider);
    }

    public static StoreSearchUseCase provideStoreUseCase(CheckoutModule checkoutModule, StoreByIdUseCase storeByIdUseCase) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(checkoutModule.provideStoreUseCase(storeByIdUseCase));
    }

    @Override
    public StoreSearchUseCase get() {
        return provideStoreUseCase(this.module, (StoreByIdUseCase) this.gatewayProvider.get());
    }
}
