/*
 * Dagger factory for OrderAnalyticsTracker, built from an event listener, the account settings and
 * a WebhookAnalytics. get asks each of the three providers for a value on every call, in
 * constructor order, and passes them to newInstance, so each call yields a new tracker with no
 * caching. CheckoutTrackerFactory in this package produces WebhookAnalytics, the type the third
 * provider supplies.
 */
package bbm.checkout.web.analytics;

import analytics.tracking.EventListener;

import app.config2.AccountSettings;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CheckoutAnalyticsFactory implements Factory<OrderAnalyticsTracker> {
    private final Provider<EventListener> viewProvider;
    private final Provider<AccountSettings> sessionProvider;
    private final Provider<WebhookAnalytics> trackerProvider;

    public CheckoutAnalyticsFactory(Provider<EventListener> viewProvider, Provider<AccountSettings> sessionProvider, Provider<WebhookAnalytics> trackerProvider) {
        this.viewProvider = viewProvider;
        this.sessionProvider = sessionProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public OrderAnalyticsTracker get() {
        return newInstance((EventListener) viewProvider.get(), (AccountSettings) sessionProvider.get(), (WebhookAnalytics) trackerProvider.get());
    }

    public static CheckoutAnalyticsFactory create(Provider<EventListener> viewProvider, Provider<AccountSettings> sessionProvider, Provider<WebhookAnalytics> trackerProvider) {
        return new CheckoutAnalyticsFactory(viewProvider, sessionProvider, trackerProvider);
    }

    public static OrderAnalyticsTracker newInstance(EventListener eventListener, AccountSettings appConfig, WebhookAnalytics orderAnalyticsTracker) {
        return new OrderAnalyticsTracker(eventListener, appConfig, orderAnalyticsTracker);
    }
}
