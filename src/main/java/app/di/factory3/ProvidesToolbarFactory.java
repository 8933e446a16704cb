package app.di.factory3;

import androidx.appcompat.widget.o0_2;
import app.browse.product.results.view.ProductSearchResultsFragment;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the o0_2 value returned by provideToolbarContext for the results fragment.
 */
public final class ProvidesToolbarFactory implements Factory<o0_2> {
    private final ProductResultsModule module;
    private final Provider<ProductSearchResultsFragment> productSearchViewProvider;

    public ProvidesToolbarFactory(ProductResultsModule module, Provider<ProductSearchResultsFragment> productSearchViewProvider) {
        this.module = module;
        this.productSearchViewProvider = productSearchViewProvider;
    }

    public static ProvidesToolbarFactory create(ProductResultsModule module, Provider<ProductSearchResultsFragment> productSearchViewProvider) {
        return new ProvidesToolbarFactory(module, productSearchViewProvider);
    }

    /**
     * A null from provideToolbarContext throws NullPointerException instead of being injected.
     */
    public static o0_2 provideToolbar(ProductResultsModule instance, ProductSearchResultsFragment productSearchView) {
        return (o0_2) Preconditions.checkNotNullFromProvides(instance.provideToolbarContext(productSearchView));
    }

    @Override
    public o0_2 get() {
        // The productSearchViewProvider field yields a ProductSearchResultsFragment, which is
        // passed to the module as is.
        return provideToolbar(this.module, this.productSearchViewProvider.get());
    }
}
