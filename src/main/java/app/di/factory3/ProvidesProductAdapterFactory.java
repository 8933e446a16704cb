/*
 * Supplies a ProductAdapter by passing a ProductResultsAdapter to the module's
 * provideProductAdapter and refusing a null result. The ProductResultsAdapter comes from a
 * provider that get() queries, so the factory itself keeps no adapter.
 */
package app.di.factory3;

import bbm.browse.product.results.view.productadapter.ProductAdapter;
import bbm.browse.product.results.view.productadapter.ProductResultsAdapter;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesProductAdapterFactory implements Factory<ProductAdapter> {
    private final ProductResultsModule module;
    /**
     * Provides the ProductResultsAdapter argument; it is looked up only inside get().
     */
    private final Provider<ProductResultsAdapter> productResultsAdapterProvider;

    public ProvidesProductAdapterFactory(ProductResultsModule module, Provider<ProductResultsAdapter> productResultsAdapterProvider) {
        this.module = module;
        this.productResultsAdapterProvider = productResultsAdapterProvider;
    }

    public static ProvidesProductAdapterFactory create(ProductResultsModule module, Provider<ProductResultsAdapter> productResultsAdapterProvider) {
        return new ProvidesProductAdapterFactory(module, productResultsAdapterProvider);
    }

    public static ProductAdapter provideProductAdapter(ProductResultsModule instance, ProductResultsAdapter productResultsAdapter) {
        // Only nullness is checked here: a null throws NullPointerException, and any other value
        // is cast to ProductAdapter and returned.
        return (ProductAdapter) Preconditions.checkNotNullFromProvides(instance.provideProductAdapter(productResultsAdapter));
    }

    @Override
    public ProductAdapter get() {
        return provideProductAdapter(this.module, this.productResultsAdapterProvider.get());
    }
}
