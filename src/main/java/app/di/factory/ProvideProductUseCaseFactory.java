/*
 * Creates a ProductSearchUseCase from a FacetedProductsUseCase using
 * ProductDetailsModule.provideProductLookupUseCase. Construction only records the module and
 * provider; the dependency is resolved and the module called inside get() or the static
 * provideProductUseCase.
 */
package app.di.factory;

import javax.inject.Provider;
import com.velnerix.bbm.app.domain.usecase.product.FacetedProductsUseCase;
import com.velnerix.bbm.app.domain.usecase.product.ProductSearchUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideProductUseCaseFactory implements Factory<ProductSearchUseCase> {
    private final ProductDetailsModule module;

    /**
     * Kept as a Provider and asked only inside get(), once per call.
     */
    private final Provider<FacetedProductsUseCase> provider;

    public ProvideProductUseCaseFactory(
            ProductDetailsModule module, Provider<FacetedProductsUseCase> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideProductUseCaseFactory create(
            ProductDetailsModule module, Provider<FacetedProductsUseCase> provider) {
        return new ProvideProductUseCaseFactory(module, provider);
    }

    public static ProductSearchUseCase provideProductUseCase(
            ProductDetailsModule instance, FacetedProductsUseCase provider) {
        // A null return from the module stops here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideProductLookupUseCase(provider));
    }

    @Override
    public ProductSearchUseCase get() {
        return provideProductUseCase(module, provider.get());
    }

}
