/*
 * Supplies a StoreSelectUseCase that the module's provideStoreUseCase derives from a
 * FavouriteStoreUseCase. The FavouriteStoreUseCase is obtained from the stored provider when get()
 * runs, then passed through the static provideStoreUseCase with its null check.
 */
package app.di.factory3;

import javax.inject.Provider;
import com.velnerix.bbm.app.domain.usecase.store.FavouriteStoreUseCase;
import com.velnerix.bbm.app.domain.usecase.store.StoreSelectUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesStoreUseCaseNoProviderFactory implements Factory<StoreSelectUseCase> {
    private final ProductResultsModule module;
    /**
     * Source of the FavouriteStoreUseCase; it is not resolved at construction.
     */
    private final Provider<FavouriteStoreUseCase> usecaseProvider;

    public ProvidesStoreUseCaseNoProviderFactory(ProductResultsModule module, Provider<FavouriteStoreUseCase> usecaseProvider) {
        this.module = module;
        this.usecaseProvider = usecaseProvider;
    }

    public static StoreSelectUseCase provideStoreUseCase(ProductResultsModule instance, FavouriteStoreUseCase useCase) {
        // Null from the module throws NullPointerException; any other value is cast to
        // StoreSelectUseCase.
        return (StoreSelectUseCase) Preconditions.checkNotNullFromProvides(instance.provideStoreUseCase(useCase));
    }

    public static ProvidesStoreUseCaseNoProviderFactory create(ProductResultsModule module, Provider<FavouriteStoreUseCase> usecaseProvider) {
        return new ProvidesStoreUseCaseNoProviderFactory(module, usecaseProvider);
    }

    @Override
    public StoreSelectUseCase get() {
        return provideStoreUseCase(this.module, this.usecaseProvider.get());
    }
}
