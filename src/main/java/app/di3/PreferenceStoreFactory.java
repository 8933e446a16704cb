/*
 * Supplies a ProductListener that the module's provideCatalogGateway derives from a
 * BasketAnalyticsTracker. The static providePreferenceStore makes the module call and the null
 * check, so it can be used without a factory instance. get() just resolves the tracker from the
 * provider and delegates.
 */
package app.di3;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.basket.BasketAnalyticsTracker;
import app.analytics.basket.ProductListener;

public final class PreferenceStoreFactory implements Factory<ProductListener> {
    private final WishListDetailsModule module;

    /**
     * Must yield a BasketAnalyticsTracker, or get() fails on the cast.
     */
    private final Provider provider;

    public PreferenceStoreFactory(WishListDetailsModule wishListDetailsModule, Provider provider) {
        this.module = wishListDetailsModule;
        this.provider = provider;
    }

    public static PreferenceStoreFactory create(WishListDetailsModule wishListDetailsModule, Provider provider) {
        return new PreferenceStoreFactory(wishListDetailsModule, provider);
    }

    public static ProductListener providePreferenceStore(WishListDetailsModule wishListDetailsModule, BasketAnalyticsTracker basketAnalyticsTracker) {
        return Preconditions.checkNotNullFromProvides(wishListDetailsModule.provideCatalogGateway(basketAnalyticsTracker));
    }

    @Override
    public ProductListener get() {
        return providePreferenceStore(this.module, (BasketAnalyticsTracker) this.provider.get());
    }
}
