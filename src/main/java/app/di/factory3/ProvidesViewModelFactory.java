/*
 * Supplies a MainToolbarSet.ToolbarCallback2 obtained from the module's provideMainToolbarCallback
 * given the results fragment. get() resolves the fragment from its provider and delegates to the
 * static provideViewModel, which applies Dagger's non-null check.
 */
package app.di.factory3;

import app.browse.product.results.view.ProductSearchResultsFragment;
import bbm.browse.view.MainToolbarSet;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesViewModelFactory implements Factory<MainToolbarSet.ToolbarCallback2> {
    private final ProductResultsModule module;
    /**
     * Deferred source of the fragment; read on each get() call rather than stored.
     */
    private final Provider<ProductSearchResultsFragment> productSearchViewProvider;

    public ProvidesViewModelFactory(ProductResultsModule module, Provider<ProductSearchResultsFragment> productSearchViewProvider) {
        this.module = module;
        this.productSearchViewProvider = productSearchViewProvider;
    }

    public static ProvidesViewModelFactory create(ProductResultsModule module, Provider<ProductSearchResultsFragment> productSearchViewProvider) {
        return new ProvidesViewModelFactory(module, productSearchViewProvider);
    }

    public static MainToolbarSet.ToolbarCallback2 provideViewModel(ProductResultsModule instance, ProductSearchResultsFragment productSearchView) {
        // Null from provideMainToolbarCallback throws NullPointerException; a non-null result is
        // cast to ToolbarCallback2 and returned.
        return (MainToolbarSet.ToolbarCallback2) Preconditions.checkNotNullFromProvides(instance.provideMainToolbarCallback(productSearchView));
    }

    @Override
    public MainToolbarSet.ToolbarCallback2 get() {
        return provideViewModel(this.module, this.productSearchViewProvider.get());
    }
}
