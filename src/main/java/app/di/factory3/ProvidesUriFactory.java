/*
 * Supplies a java.net.URI that the module's provideProductResultsUri derives from the results
 * fragment. get() reads the fragment from its provider and hands it to the static provideUri.
 */
package app.di.factory3;

import app.browse.product.results.view.ProductSearchResultsFragment;
import javax.inject.Provider;

import dagger.internal.Factory;

import java.net.URI;

public final class ProvidesUriFactory implements Factory<URI> {
    private final ProductResultsModule module;
    /**
     * Queried only inside get(); building the factory does not resolve the fragment.
     */
    private final Provider<ProductSearchResultsFragment> productSearchResultsFragmentProvider;

    public ProvidesUriFactory(ProductResultsModule module, Provider<ProductSearchResultsFragment> productSearchResultsFragmentProvider) {
        this.module = module;
        this.productSearchResultsFragmentProvider = productSearchResultsFragmentProvider;
    }

    public static ProvidesUriFactory create(ProductResultsModule module, Provider<ProductSearchResultsFragment> productSearchResultsFragmentProvider) {
        return new ProvidesUriFactory(module, productSearchResultsFragmentProvider);
    }

    public static URI provideUri(ProductResultsModule instance, ProductSearchResultsFragment productSearchResultsFragment) {
        // No Preconditions check wraps this call, so the module's return value, null included,
        // reaches the caller unchanged.
        return instance.provideProductResultsUri(productSearchResultsFragment);
    }

    @Override
    public URI get() {
        return provideUri(this.module, this.productSearchResultsFragmentProvider.get());
    }
}
