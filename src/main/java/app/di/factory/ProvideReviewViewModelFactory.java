/*
 * Produces a ReviewListView by passing a ReviewViewImpl from its provider to
 * ProductDetailsModule.provideReviewListView. The static provideReviewViewModel carries the module
 * call and the null check, and get() is a thin wrapper that first resolves the implementation.
 */
package app.di.factory;

import javax.inject.Provider;
import bbm.browse.product.details.review.view.ReviewListView;
import bbm.browse.product.details.review.view.ReviewViewImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideReviewViewModelFactory implements Factory<ReviewListView> {
    private final ProductDetailsModule module;

    private final Provider<ReviewViewImpl> provider;

    public ProvideReviewViewModelFactory(
            ProductDetailsModule module, Provider<ReviewViewImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideReviewViewModelFactory create(
            ProductDetailsModule module, Provider<ReviewViewImpl> provider) {
        return new ProvideReviewViewModelFactory(module, provider);
    }

    public static ReviewListView provideReviewViewModel(
            ProductDetailsModule instance, ReviewViewImpl provider) {
        // A null view from the module surfaces as a NullPointerException here instead of at the
        // injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideReviewListView(provider));
    }

    @Override
    public ReviewListView get() {
        return provideReviewViewModel(module, provider.get());
    }

}
