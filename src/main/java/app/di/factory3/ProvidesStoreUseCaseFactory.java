/*
 * Supplies a StoreSearchUseCase built by the module's provideStoreSelectionUseCase from a
 * StoreByIdUseCase. The StoreByIdUseCase comes from a provider read in get(), and a null use case
 * is refused.
 */
package app.di.factory3;

import javax.inject.Provider;
import com.velnerix.bbm.app.domain.usecase.store.StoreByIdUseCase;
import com.velnerix.bbm.app.domain.usecase.store.StoreSearchUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesStoreUseCaseFactory implements Factory<StoreSearchUseCase> {
    private final ProductResultsModule module;
    /**
     * Yields the StoreByIdUseCase argument; looked up on each get() call.
     */
    private final Provider<StoreByIdUseCase> storeProvider;

    public ProvidesStoreUseCaseFactory(ProductResultsModule module, Provider<StoreByIdUseCase> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    public static ProvidesStoreUseCaseFactory create(ProductResultsModule module, Provider<StoreByIdUseCase> storeProvider) {
        return new ProvidesStoreUseCaseFactory(module, storeProvider);
    }

    public static StoreSearchUseCase provideStoreUseCase(ProductResultsModule instance, StoreByIdUseCase store) {
        // A null from the module throws NullPointerException through checkNotNullFromProvides
        // before the cast.
        return (StoreSearchUseCase) Preconditions.checkNotNullFromProvides(instance.provideStoreSelectionUseCase(store));
    }

    @Override
    public StoreSearchUseCase get() {
        return provideStoreUseCase(this.module, this.storeProvider.get());
    }
}
