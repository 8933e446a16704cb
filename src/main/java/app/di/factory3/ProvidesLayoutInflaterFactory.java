/*
 * Supplies a LayoutInflater by handing the results fragment to the module's provideLayoutInflater.
 * The fragment is resolved from a provider inside get(), and the inflater it yields is rejected if
 * null.
 */
package app.di.factory3;

import android.view.LayoutInflater;

import app.browse.product.results.view.ProductSearchResultsFragment;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesLayoutInflaterFactory implements Factory<LayoutInflater> {
    private final ProductResultsModule module;
    /**
     * Deferred source of the fragment; constructing the factory does not call it.
     */
    private final Provider<ProductSearchResultsFragment> productSearchResultsFragmentProvider;

    public ProvidesLayoutInflaterFactory(ProductResultsModule module, Provider<ProductSearchResultsFragment> productSearchResultsFragmentProvider) {
        this.module = module;
        this.productSearchResultsFragmentProvider = productSearchResultsFragmentProvider;
    }

    public static ProvidesLayoutInflaterFactory create(ProductResultsModule module, Provider<ProductSearchResultsFragment> productSearchResultsFragmentProvider) {
        return new ProvidesLayoutInflaterFactory(module, productSearchResultsFragmentProvider);
    }

    public static LayoutInflater provideLayoutInflater(ProductResultsModule instance, ProductSearchResultsFragment productSearchResultsFragment) {
        // The module call runs first, then checkNotNullFromProvides throws NullPointerException on
        // null, then the cast restores the LayoutInflater type.
        return (LayoutInflater) Preconditions.checkNotNullFromProvides(instance.provideLayoutInflater(productSearchResultsFragment));
    }

    @Override
    public LayoutInflater get() {
        return provideLayoutInflater(this.module, this.productSearchResultsFragmentProvider.get());
    }
}
