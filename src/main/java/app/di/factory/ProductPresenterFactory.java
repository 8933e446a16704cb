/*
 * Produces a ProductDetailsView by passing a ProductDetailsPresenter from a provider to the
 * module's provideProductDetailsPresenter. get() handles the fetch and the cast, and the static
 * providePresenter handles the module call and the null check. The result is not kept, so each
 * get() yields whatever the module returns at that time.
 */
package app.di.factory;

import javax.inject.Provider;

import app.productdetails.view.ProductDetailsView;
import bbm.browse.product.details.presenter.ProductDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductPresenterFactory implements Factory<ProductDetailsView> {
    private final ProductDetailsModule module;

    /**
     * Untyped provider; the cast in get() expects a ProductDetailsPresenter.
     */
    private final Provider presenterProvider;

    public ProductPresenterFactory(ProductDetailsModule productDetailsModule,
            Provider presenterProvider) {
        this.module = productDetailsModule;
        this.presenterProvider = presenterProvider;
    }

    public static ProductPresenterFactory create(ProductDetailsModule productDetailsModule,
            Provider presenterProvider) {
        return new ProductPresenterFactory(productDetailsModule, presenterProvider);
    }

    public static ProductDetailsView providePresenter(ProductDetailsModule productDetailsModule,
            ProductDetailsPresenter productDetailsPresenter) {
        // NullPointerException if the module returns null.
        return Preconditions
                .checkNotNullFromProvides(productDetailsModule.provideProductDetailsPresenter(productDetailsPresenter));
    }

    @Override
    public ProductDetailsView get() {
        return providePresenter(this.module, (ProductDetailsPresenter) this.presenterProvider.get());
    }
}
