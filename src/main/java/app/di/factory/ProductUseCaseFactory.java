/*
 * Produces a ProductUpdateUseCase from a ProductLookupUseCase through the module's
 * provideProductUseCase. get() obtains the lookup use case from its provider, and the static
 * provideProductUseCase calls the module and rejects a null result; both steps run again on every
 * get().
 */
package app.di.factory;

import javax.inject.Provider;

import com.velnerix.bbm.app.domain.usecase.product.ProductLookupUseCase;
import com.velnerix.bbm.app.domain.usecase.product.ProductUpdateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductUseCaseFactory implements Factory<ProductUpdateUseCase> {
    private final ProductDetailsModule module;

    /**
     * Raw provider; the cast in get() expects a ProductLookupUseCase.
     */
    private final Provider productLookupUseCaseProvider;

    public ProductUseCaseFactory(ProductDetailsModule productDetailsModule,
            Provider productLookupUseCaseProvider) {
        this.module = productDetailsModule;
        this.productLookupUseCaseProvider = productLookupUseCaseProvider;
    }

    public static ProductUseCaseFactory create(ProductDetailsModule productDetailsModule,
            Provider productLookupUseCaseProvider) {
        return new ProductUseCaseFactory(productDetailsModule, productLookupUseCaseProvider);
    }

    public static ProductUpdateUseCase provideProductUseCase(ProductDetailsModule productDetailsModule,
            ProductLookupUseCase productLookupUseCase) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(productDetailsModule.provideProductUseCase(productLookupUseCase));
    }

    @Override
    public ProductUpdateUseCase get() {
        return provideProductUseCase(this.module, (ProductLookupUseCase) this.productLookupUseCaseProvider.get());
    }
}
