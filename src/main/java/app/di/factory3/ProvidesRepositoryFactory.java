/*
 * Supplies a FragmentNavigationHandler by passing the ProductSearchResultsFragment to the module's
 * provideNavigationHandler. Both get() and the static provideRepository end in Dagger's non-null
 * check, so neither path hands out null.
 */
package app.di.factory3;

import app.browse.product.results.view.ProductSearchResultsFragment;
import app.navigation3.FragmentNavigationHandler;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesRepositoryFactory implements Factory<FragmentNavigationHandler> {
    private final ProductResultsModule module;
    /**
     * Deferred source of the fragment; it is resolved inside get() and not at construction.
     */
    private final Provider<ProductSearchResultsFragment> productSearchResultsFragmentProvider;

    public ProvidesRepositoryFactory(ProductResultsModule module, Provider<ProductSearchResultsFragment> productSearchResultsFragmentProvider) {
        this.module = module;
        this.productSearchResultsFragmentProvider = productSearchResultsFragmentProvider;
    }

    public static ProvidesRepositoryFactory create(ProductResultsModule module, Provider<ProductSearchResultsFragment> productSearchResultsFragmentProvider) {
        return new ProvidesRepositoryFactory(module, productSearchResultsFragmentProvider);
    }

    public static FragmentNavigationHandler provideRepository(ProductResultsModule instance, ProductSearchResultsFragment productSearchResultsFragment) {
        // The module result is checked for null, throwing NullPointerException if so, and then
        // cast to FragmentNavigationHandler.
        return (FragmentNavigationHandler) Preconditions.checkNotNullFromProvides(instance.provideNavigationHandler(productSearchResultsFragment));
    }

    @Override
    public FragmentNavigationHandler get() {
        return provideRepository(this.module, this.productSearchResultsFragmentProvider.get());
    }
}
