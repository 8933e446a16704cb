/*
 * Member injector that gives a ShareProductReceiver its ProductShareTracker by writing the
 * receiver's package-visible analyticsUseCase field.
 */
package bbm.browse.product.details.view;

import bbm.browse.product.details.analytics.ProductShareTracker;

import dagger.MembersInjector;

public abstract class ShareProductReceiverInjector implements MembersInjector {
    public static void injectAnalytics(ShareProductReceiver shareProductReceiver, ProductShareTracker productShareTracker) {
        shareProductReceiver.analyticsUseCase = productShareTracker;
    }
}
