/*
 * Supplies a StatusView that the module's provideSearchHeaderAdapterDelegate returns for the
 * results fragment. The fragment is read from a provider inside get(), and the static
 * provideViewHolder rejects a null result.
 */
package app.di.factory3;

import app.browse.product.results.view.ProductSearchResultsFragment;
import bbm.browse.view.StatusView;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesViewHolderFactory implements Factory<StatusView> {
    private final ProductResultsModule module;
    /**
     * Holds the fragment source; nothing is resolved at construction.
     */
    private final Provider<ProductSearchResultsFragment> productSearchViewProvider;

    public ProvidesViewHolderFactory(ProductResultsModule module, Provider<ProductSearchResultsFragment> productSearchViewProvider) {
        this.module = module;
        this.productSearchViewProvider = productSearchViewProvider;
    }

    public static ProvidesViewHolderFactory create(ProductResultsModule module, Provider<ProductSearchResultsFragment> productSearchViewProvider) {
        return new ProvidesViewHolderFactory(module, productSearchViewProvider);
    }

    public static StatusView provideViewHolder(ProductResultsModule instance, ProductSearchResultsFragment productSearchView) {
        // A null from the module throws NullPointerException via checkNotNullFromProvides;
        // otherwise the value is cast to StatusView.
        return (StatusView) Preconditions.checkNotNullFromProvides(instance.provideSearchHeaderAdapterDelegate(productSearchView));
    }

    @Override
    public StatusView get() {
        return provideViewHolder(this.module, this.productSearchViewProvider.get());
    }
}
