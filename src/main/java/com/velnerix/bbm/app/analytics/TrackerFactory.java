/*
 * Dagger factory that builds an AnalyticsEventDispatcher from a TrackerProvider obtained through
 * an injected provider. get casts the provider's value and delegates to the static provideTracker;
 * create only wraps the provider. A new dispatcher is built on every get call.
 */
package com.velnerix.bbm.app.analytics;

import dagger.internal.Factory;

public final class TrackerFactory implements Factory<AnalyticsEventDispatcher> {
    private final javax.inject.Provider provider;

    public TrackerFactory(javax.inject.Provider provider) {
        this.provider = provider;
    }

    @Override
    public AnalyticsEventDispatcher get() {
        return provideTracker((TrackerProvider) provider.get());
    }

    public static TrackerFactory create(javax.inject.Provider provider) {
        return new TrackerFactory(provider);
    }

    public static AnalyticsEventDispatcher provideTracker(TrackerProvider provider) {
        return new AnalyticsEventDispatcher(provider);
    }
}
