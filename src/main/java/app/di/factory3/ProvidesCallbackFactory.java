/*
 * Supplies the HorizontalDividerDecoration that the module's provideFacetTracker returns for the
 * results fragment. The fragment arrives through a provider and is read only when get() runs, and
 * the returned value must be non-null.
 */
package app.di.factory3;

import app.browse.product.results.view.ProductSearchResultsFragment;
import app.decoration.HorizontalDividerDecoration;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesCallbackFactory implements Factory<HorizontalDividerDecoration> {
    private final ProductResultsModule module;
    /**
     * Held as a Provider rather than a fragment so that the lookup is deferred until get().
     */
    private final Provider<ProductSearchResultsFragment> productSearchResultsFragmentProvider;

    public ProvidesCallbackFactory(ProductResultsModule module, Provider<ProductSearchResultsFragment> productSearchResultsFragmentProvider) {
        this.module = module;
        this.productSearchResultsFragmentProvider = productSearchResultsFragmentProvider;
    }

    public static ProvidesCallbackFactory create(ProductResultsModule module, Provider<ProductSearchResultsFragment> productSearchResultsFragmentProvider) {
        return new ProvidesCallbackFactory(module, productSearchResultsFragmentProvider);
    }

    /**
     * Usable without a factory instance; a null from provideFacetTracker becomes a
     * NullPointerException before the cast.
     */
    public static HorizontalDividerDecoration provideCallback(ProductResultsModule instance, ProductSearchResultsFragment productSearchResultsFragment) {
        return (HorizontalDividerDecoration) Preconditions.checkNotNullFromProvides(instance.provideFacetTracker(productSearchResultsFragment));
    }

    @Override
    public HorizontalDividerDecoration get() {
        return provideCallback(this.module, this.productSearchResultsFragmentProvider.get());
    }
}
