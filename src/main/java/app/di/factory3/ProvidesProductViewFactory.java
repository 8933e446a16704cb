/*
 * Supplies an ActivityCallbacks value that the module's provideProductResultsView produces from
 * the results fragment. The fragment is fetched from a provider when get() runs, and a null result
 * stops with NullPointerException.
 */
package app.di.factory3;

import app.browse.product.results.view.ProductSearchResultsFragment;
import app.click.ActivityCallbacks;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesProductViewFactory implements Factory<ActivityCallbacks> {
    private final ProductResultsModule module;
    /**
     * Holds the fragment source; no lookup happens until get().
     */
    private final Provider<ProductSearchResultsFragment> productSearchProvider;

    public ProvidesProductViewFactory(ProductResultsModule module, Provider<ProductSearchResultsFragment> productSearchProvider) {
        this.module = module;
        this.productSearchProvider = productSearchProvider;
    }

    public static ProvidesProductViewFactory create(ProductResultsModule module, Provider<ProductSearchResultsFragment> productSearchProvider) {
        return new ProvidesProductViewFactory(module, productSearchProvider);
    }

    /**
     * A null from provideProductResultsView throws NullPointerException here before the cast.
     */
    public static ActivityCallbacks provideProductView(ProductResultsModule instance, ProductSearchResultsFragment productSearchView) {
        return (ActivityCallbacks) Preconditions.checkNotNullFromProvides(instance.provideProductResultsView(productSearchView));
    }

    /**
     * Repeats the fragment lookup and the module call on every invocation; nothing is cached.
     */
    @Override
    public ActivityCallbacks get() {
        return provideProductView(this.module, this.productSearchProvider.get());
    }
}
