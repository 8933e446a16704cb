/*
 * Dagger factory for StoreFetchUseCase that combines a ChannelProductStoreUseCase, a
 * RepositoryProductStoreUseCase and a Product, each fetched from its own provider, and passes them
 * to the module's provideChannelProductStoreUseCase, rejecting a null result.
 */
package app.di.factory4;

import com.velnerix.bbm.app.domain.model.Product;
import com.velnerix.bbm.app.domain.usecase.store.ChannelProductStoreUseCase;
import com.velnerix.bbm.app.domain.usecase.store.RepositoryProductStoreUseCase;
import com.velnerix.bbm.app.domain.usecase.store.StoreFetchUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreStockUseCaseFactory implements Factory<StoreFetchUseCase> {
    private final StoreStockModule module;

    private final Provider useCaseProvider;

    /**
     * Provider for the RepositoryProductStoreUseCase, the second value passed to the module.
     */
    private final Provider storeFethProvider;

    /**
     * Provider for the Product, the third argument; it gets no null check before the module call.
     */
    private final Provider productProvider;

    public StoreStockUseCaseFactory(StoreStockModule module, Provider useCaseProvider,
                                    Provider storeFethProvider, Provider productProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
        this.storeFethProvider = storeFethProvider;
        this.productProvider = productProvider;
    }

    @Override
    public StoreFetchUseCase get() {
        // The three providers are queried left to right in argument order on every call, and each
        // raw result is cast, so a provider bound to the wrong type fails here with
        // ClassCastException.
        return provideStoreStockUseCase(module, (ChannelProductStoreUseCase) useCaseProvider.get(), (RepositoryProductStoreUseCase) storeFethProvider.get(), (Product) productProvider.get());
    }

    public static StoreStockUseCaseFactory create(StoreStockModule module, Provider useCaseProvider,
                                                  Provider storeFethProvider, Provider productProvider) {
        return new StoreStockUseCaseFactory(module, useCaseProvider, storeFethProvider, productProvider);
    }

    public static StoreFetchUseCase provideStoreStockUseCase(StoreStockModule instance,
                                                             ChannelProductStoreUseCase useCase, RepositoryProductStoreUseCase storeFethUseCase, Product product) {
        return Preconditions.checkNotNullFromProvides(instance.provideChannelProductStoreUseCase(useCase, storeFethUseCase, product));
    }
}
