package bbm.checkout.web.analytics;

import analytics.tracking.EventListener;

import app.config2.AccountSettings;

import di.Provider2;

import dagger.internal.Factory;

/**
 * Each get() reads all three providers and builds a new OrderAnalyticsTracker.
 */
public final class CheckoutAnalyticsFactory implements Factory<OrderAnalyticsTracker> {
    private final Provider2<EventListener> viewProvider;
    private final Provider2<AccountSettings> sessionProvider;
    private final Provider2<WebhookAnalytics> trackerProvider;

    public CheckoutAnalyticsFactory(Provider2<EventListener> viewProvider, Provider2<AccountSettings> sessionProvider, Provider2<WebhookAnalytics> trackerProvider) {
        this.viewProvider = viewProvider;
        this.sessionProvider = sessionProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public OrderAnalyticsTracker get() {
        return newInstance((EventListener) viewProvider.get(), (AccountSettings) sessionProvider.get(), (WebhookAnalytics) trackerProvider.get());
    }

    public static CheckoutAnalyticsFactory create(Provider2<EventListener> viewProvider, Provider2<AccountSettings> sessionProvider, Provider2<WebhookAnalytics> trackerProvider) {
        return new CheckoutAnalyticsFactory(viewProvider, sessionProvider, trackerProvider);
    }

    public static OrderAnalyticsTracker newInstance(EventListener eventListener, AccountSettings appConfig, WebhookAnalytics orderAnalyticsTracker) {
        // Arguments must stay in the constructor's order: EventListener, AccountSettings,
        // WebhookAnalytics.
        return new OrderAnalyticsTracker(eventListener, appConfig, orderAnalyticsTracker);
    }
}
