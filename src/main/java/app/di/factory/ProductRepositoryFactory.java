/*
 * Exposes a ProductReviewRepository by passing a ProductReviewRepositoryImpl from a provider to
 * the module's provideProductRepository. get() fetches and casts the implementation, and the
 * static method makes the module call and throws NullPointerException on null; it can also be
 * called directly with an instance already built.
 */
package app.di.factory;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.ProductReviewRepository;
import com.velnerix.bbm.app.repository.ProductReviewRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductRepositoryFactory implements Factory<ProductReviewRepository> {
    private final ProductDetailsModule module;

    /**
     * Raw provider that must yield a ProductReviewRepositoryImpl for the cast in get() to succeed.
     */
    private final Provider repositoryProvider;

    public ProductRepositoryFactory(ProductDetailsModule productDetailsModule,
            Provider repositoryProvider) {
        this.module = productDetailsModule;
        this.repositoryProvider = repositoryProvider;
    }

    public static ProductRepositoryFactory create(ProductDetailsModule productDetailsModule,
            Provider repositoryProvider) {
        return new ProductRepositoryFactory(productDetailsModule, repositoryProvider);
    }

    public static ProductReviewRepository provideProductRepository(ProductDetailsModule productDetailsModule,
            ProductReviewRepositoryImpl productReviewRepositoryImpl) {
        return Preconditions
                .checkNotNullFromProvides(productDetailsModule.provideProductRepository(productReviewRepositoryImpl));
    }

    /**
     * No caching in this factory: the provider and the module are consulted on every call.
     */
    @Override
    public ProductReviewRepository get() {
        return provideProductRepository(this.module, (ProductReviewRepositoryImpl) this.repositoryProvider.get());
    }
}
