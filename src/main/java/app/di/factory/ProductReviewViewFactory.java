/*
 * Supplies a ReviewAdapterBase that the module's provideReviewView produces from a ReviewAdapter.
 * get() pulls the ReviewAdapter from its provider and passes it to the static
 * provideProductReviewView, which null-checks the result.
 */
package app.di.factory;

import javax.inject.Provider;

import bbm.browse.product.details.review.view.ReviewAdapter;
import bbm.browse.product.details.review.view.ReviewAdapterBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductReviewViewFactory implements Factory<ReviewAdapterBase> {
    private final ProductDetailsModule module;

    /**
     * Untyped provider; get() casts its value to ReviewAdapter.
     */
    private final Provider reviewAdapterProvider;

    public ProductReviewViewFactory(ProductDetailsModule productDetailsModule,
            Provider reviewAdapterProvider) {
        this.module = productDetailsModule;
        this.reviewAdapterProvider = reviewAdapterProvider;
    }

    public static ProductReviewViewFactory create(ProductDetailsModule productDetailsModule,
            Provider reviewAdapterProvider) {
        return new ProductReviewViewFactory(productDetailsModule, reviewAdapterProvider);
    }

    public static ReviewAdapterBase provideProductReviewView(ProductDetailsModule productDetailsModule,
            ReviewAdapter reviewAdapter) {
        // NullPointerException here if provideReviewView returns null.
        return Preconditions.checkNotNullFromProvides(productDetailsModule.provideReviewView(reviewAdapter));
    }

    @Override
    public ReviewAdapterBase get() {
        return provideProductReviewView(this.module, (ReviewAdapter) this.reviewAdapterProvider.get());
    }
}
