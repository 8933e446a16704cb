/*
 * Exposes a ProductReviewsLoaderImpl under the ProductReviewsLoader type by routing it through
 * ProductDetailsModule.provideProductReviewsLoader. Both the instance get() and the static
 * provideProductDetailsDomain end in that module call, followed by a null check on its result.
 */
package app.di.factory;

import javax.inject.Provider;
import bbm.browse.product.details.domain.ProductReviewsLoader;
import bbm.browse.product.details.domain.ProductReviewsLoaderImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideProductDetailsDomainFactory implements Factory<ProductReviewsLoader> {
    private final ProductDetailsModule module;

    private final Provider<ProductReviewsLoaderImpl> provider;

    public ProvideProductDetailsDomainFactory(
            ProductDetailsModule module, Provider<ProductReviewsLoaderImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * create and the public constructor do the same thing; both only capture the module and
     * provider without resolving anything.
     */
    public static ProvideProductDetailsDomainFactory create(
            ProductDetailsModule module, Provider<ProductReviewsLoaderImpl> provider) {
        return new ProvideProductDetailsDomainFactory(module, provider);
    }

    public static ProductReviewsLoader provideProductDetailsDomain(
            ProductDetailsModule instance, ProductReviewsLoaderImpl provider) {
        return Preconditions.checkNotNullFromProvides(instance.provideProductReviewsLoader(provider));
    }

    @Override
    public ProductReviewsLoader get() {
        // The implementation is fetched from its provider at call time, not when the factory is
        // built.
        return provideProductDetailsDomain(module, provider.get());
    }

}
