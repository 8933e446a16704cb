/*
 * Supplies a ProductAdapter.ProductClickListener to Dagger by handing the
 * ProductSearchResultsFragment from its provider to the module's provideProductAdapterListener.
 * get() and the static provideAdapterListener run the same body, so both paths apply one null
 * check.
 */
package app.di.factory3;

import app.browse.product.results.view.ProductSearchResultsFragment;
import bbm.browse.product.results.view.productadapter.ProductAdapter;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesAdapterListenerFactory implements Factory<ProductAdapter.ProductClickListener> {
    private final ProductResultsModule module;
    /**
     * Queried only inside get(), so the fragment is not resolved when the factory is built.
     */
    private final Provider<ProductSearchResultsFragment> productSearchResultsFragmentProvider;

    public ProvidesAdapterListenerFactory(ProductResultsModule module, Provider<ProductSearchResultsFragment> productSearchResultsFragmentProvider) {
        this.module = module;
        this.productSearchResultsFragmentProvider = productSearchResultsFragmentProvider;
    }

    public static ProvidesAdapterListenerFactory create(ProductResultsModule module, Provider<ProductSearchResultsFragment> productSearchResultsFragmentProvider) {
        return new ProvidesAdapterListenerFactory(module, productSearchResultsFragmentProvider);
    }

    /**
     * A null from the module throws NullPointerException via checkNotNullFromProvides; the cast
     * only restores the static type.
     */
    public static ProductAdapter.ProductClickListener provideAdapterListener(ProductResultsModule instance, ProductSearchResultsFragment productSearchResultsFragment) {
        return (ProductAdapter.ProductClickListener) Preconditions.checkNotNullFromProvides(instance.provideProductAdapterListener(productSearchResultsFragment));
    }

    @Override
    public ProductAdapter.ProductClickListener get() {
        return provideAdapterListener(this.module, this.productSearchResultsFragmentProvider.get());
    }
}
