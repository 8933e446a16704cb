/*
 * Produces a ProductRefresher by passing a ProductDetailsUseCase from a provider to the module's
 * provideProductCommandUseCase. get() fetches and casts the use case, and the static
 * provideProductDetailsUseCase then makes the module call and throws NullPointerException on null.
 * Both fields are final and set only in the constructor, so the factory just forwards to the
 * module.
 */
package app.di.factory;

import javax.inject.Provider;

import com.velnerix.bbm.app.domain.usecase.product.ProductDetailsUseCase;
import com.velnerix.bbm.app.domain.usecase.product.ProductRefresher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductDetailsUseCaseFactory implements Factory<ProductRefresher> {
    private final ProductDetailsModule module;

    /**
     * Raw Provider expected to yield a ProductDetailsUseCase; only the cast in get() enforces
     * that, at run time.
     */
    private final Provider productDetailsUseCaseProvider;

    public ProductDetailsUseCaseFactory(ProductDetailsModule productDetailsModule,
            Provider productDetailsUseCaseProvider) {
        this.module = productDetailsModule;
        this.productDetailsUseCaseProvider = productDetailsUseCaseProvider;
    }

    public static ProductDetailsUseCaseFactory create(ProductDetailsModule productDetailsModule,
            Provider productDetailsUseCaseProvider) {
        return new ProductDetailsUseCaseFactory(productDetailsModule, productDetailsUseCaseProvider);
    }

    public static ProductRefresher provideProductDetailsUseCase(ProductDetailsModule productDetailsModule,
            ProductDetailsUseCase productDetailsUseCase) {
        return Preconditions
                .checkNotNullFromProvides(productDetailsModule.provideProductCommandUseCase(productDetailsUseCase));
    }

    @Override
    public ProductRefresher get() {
        // Each call asks the provider anew, so the result depends on whatever the provider returns
        // at that moment.
        return provideProductDetailsUseCase(this.module,
                (ProductDetailsUseCase) this.productDetailsUseCaseProvider.get());
    }
}
