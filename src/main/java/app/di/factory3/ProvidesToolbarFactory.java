/*
 * An instance reads the fragment from its provider in get() and passes it to the static
 * provideToolbar, which wraps the module call in Dagger's non-null check; no popup window is held
 * between calls.
 */
package app.di.factory3;

import androidx.appcompat.widget.ListPopupWindow;
import app.browse.product.results.view.ProductSearchResultsFragment;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ListPopupWindow value returned by provideToolbarContext for the results fragment.
 */
public final class ProvidesToolbarFactory implements Factory<ListPopupWindow> {
    private final ProductResultsModule module;
    /**
     * Deferred source of the ProductSearchResultsFragment handed to provideToolbarContext.
     */
    private final Provider<ProductSearchResultsFragment> productSearchViewProvider;

    public ProvidesToolbarFactory(ProductResultsModule module, Provider<ProductSearchResultsFragment> productSearchViewProvider) {
        this.module = module;
        this.productSearchViewProvider = productSearchViewProvider;
    }

    public static ProvidesToolbarFactory create(ProductResultsModule module, Provider<ProductSearchResultsFragment> productSearchViewProvider) {
        return new ProvidesToolbarFactory(module, productSearchViewProvider);
    }

    public static ListPopupWindow provideToolbar(ProductResultsModule instance, ProductSearchResultsFragment productSearchView) {
        // If provideToolbarContext returns null, checkNotNullFromProvides throws
        // NullPointerException and the cast never runs.
        return (ListPopupWindow) Preconditions.checkNotNullFromProvides(instance.provideToolbarContext(productSearchView));
    }

    /**
     * Each call resolves the fragment again and asks the module for a value anew.
     */
    @Override
    public ListPopupWindow get() {
        return provideToolbar(this.module, this.productSearchViewProvider.get());
    }
}
