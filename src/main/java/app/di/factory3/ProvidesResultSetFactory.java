/*
 * Supplies a Set that the module's provideFacets builds from the results fragment. get() resolves
 * the fragment from its provider and calls the static provideResultSet, which rejects a null set.
 */
package app.di.factory3;

import app.browse.product.results.view.ProductSearchResultsFragment;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class ProvidesResultSetFactory implements Factory<Set> {
    private final ProductResultsModule module;
    /**
     * Queried only inside get(), so the fragment is not resolved until a set is requested.
     */
    private final Provider<ProductSearchResultsFragment> productSearchResultsFragmentProvider;

    public ProvidesResultSetFactory(ProductResultsModule module, Provider<ProductSearchResultsFragment> productSearchResultsFragmentProvider) {
        this.module = module;
        this.productSearchResultsFragmentProvider = productSearchResultsFragmentProvider;
    }

    public static ProvidesResultSetFactory create(ProductResultsModule module, Provider<ProductSearchResultsFragment> productSearchResultsFragmentProvider) {
        return new ProvidesResultSetFactory(module, productSearchResultsFragmentProvider);
    }

    public static Set provideResultSet(ProductResultsModule instance, ProductSearchResultsFragment productSearchResultsFragment) {
        // An empty set passes the check; only null throws NullPointerException.
        return (Set) Preconditions.checkNotNullFromProvides(instance.provideFacets(productSearchResultsFragment));
    }

    /**
     * Every call asks the module again, so callers receive whatever set it returns that time.
     */
    @Override
    public Set get() {
        return provideResultSet(this.module, this.productSearchResultsFragmentProvider.get());
    }
}
