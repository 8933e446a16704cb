/*
 * Member injector that hands a ProductShareTracker to a ProductShareHelper by writing the helper's
 * package-visible trackShareUseCase field directly.
 */
package bbm.browse.product.details.view;

import bbm.browse.product.details.analytics.ProductShareTracker;

import dagger.MembersInjector;

public abstract class ProductAnalyticsInjector implements MembersInjector {
    public static void injectAnalytics(ProductShareHelper productShareHelper, ProductShareTracker productShareTracker) {
        productShareHelper.trackShareUseCase = productShareTracker;
    }
}
