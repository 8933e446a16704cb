/*
 * Supplies a ProductResultsView that the module's provideProductSearchResultsView derives from the
 * ProductSearchResultsFragment. get() resolves the fragment from its provider and passes it
 * through the static provideNavigator, which rejects a null view.
 */
package app.di.factory3;

import app.browse.product.results.view.ProductSearchResultsFragment;
import app.view.products.ProductResultsView;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesNavigatorFactory implements Factory<ProductResultsView> {
    private final ProductResultsModule module;
    /**
     * Yields the ProductSearchResultsFragment read on every get() call.
     */
    private final Provider<ProductSearchResultsFragment> productSearchViewProvider;

    public ProvidesNavigatorFactory(ProductResultsModule module, Provider<ProductSearchResultsFragment> productSearchViewProvider) {
        this.module = module;
        this.productSearchViewProvider = productSearchViewProvider;
    }

    public static ProvidesNavigatorFactory create(ProductResultsModule module, Provider<ProductSearchResultsFragment> productSearchViewProvider) {
        return new ProvidesNavigatorFactory(module, productSearchViewProvider);
    }

    public static ProductResultsView provideNavigator(ProductResultsModule instance, ProductSearchResultsFragment productSearchView) {
        // A null return from the module becomes a NullPointerException here; a fragment already in
        // hand can be passed straight to this static method.
        return (ProductResultsView) Preconditions.checkNotNullFromProvides(instance.provideProductSearchResultsView(productSearchView));
    }

    @Override
    public ProductResultsView get() {
        return provideNavigator(this.module, this.productSearchViewProvider.get());
    }
}
