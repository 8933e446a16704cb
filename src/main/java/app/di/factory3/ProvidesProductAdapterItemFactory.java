/*
 * Supplies a ProductAdapter.ProductSelectionListener built by the module's
 * provideProductAdapterCallback from a NavigationPromotionClickListener. get() reads that listener
 * from its provider and routes it through the static provideProductAdapterItem, where a null
 * result is rejected.
 */
package app.di.factory3;

import bbm.browse.product.results.view.productadapter.NavigationPromotionClickListener;
import bbm.browse.product.results.view.productadapter.ProductAdapter;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesProductAdapterItemFactory implements Factory<ProductAdapter.ProductSelectionListener> {
    private final ProductResultsModule module;
    /**
     * Yields the NavigationPromotionClickListener; it is queried on every get() call rather than
     * once at construction.
     */
    private final Provider<NavigationPromotionClickListener> navPromoProvider;

    public ProvidesProductAdapterItemFactory(ProductResultsModule module, Provider<NavigationPromotionClickListener> navPromoProvider) {
        this.module = module;
        this.navPromoProvider = navPromoProvider;
    }

    public static ProvidesProductAdapterItemFactory create(ProductResultsModule module, Provider<NavigationPromotionClickListener> navPromoProvider) {
        return new ProvidesProductAdapterItemFactory(module, navPromoProvider);
    }

    public static ProductAdapter.ProductSelectionListener provideProductAdapterItem(ProductResultsModule instance, NavigationPromotionClickListener navPromo) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
        // ProductSelectionListener from here is never null.
        return (ProductAdapter.ProductSelectionListener) Preconditions.checkNotNullFromProvides(instance.provideProductAdapterCallback(navPromo));
    }

    @Override
    public ProductAdapter.ProductSelectionListener get() {
        return provideProductAdapterItem(this.module, this.navPromoProvider.get());
    }
}
