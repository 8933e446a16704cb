/*
 * Dagger factory that builds an AccountScreenTracker from two providers. get reads each provider
 * once per call and passes the values to newInstance, so every call returns a new tracker. create
 * and the constructor only store the providers.
 */
package app.analytics.screens2;

import dagger.internal.Factory;

import analytics.tracking.EventListener;
import javax.inject.Provider;
import app.common.OriginLinkTracker;

public final class PresenterFactory implements Factory<AccountScreenTracker> {

    private final Provider serviceProvider;
    private final Provider helperProvider;

    public PresenterFactory(Provider serviceProvider, Provider helperProvider) {
        this.serviceProvider = serviceProvider;
        this.helperProvider = helperProvider;
    }

    public static PresenterFactory create(Provider analyticsTracker, Provider originLinkTracker) {
        return new PresenterFactory(analyticsTracker, originLinkTracker);
    }

    public static AccountScreenTracker newInstance(EventListener analyticsTracker, OriginLinkTracker originLinkTracker) {
        return new AccountScreenTracker(analyticsTracker, originLinkTracker);
    }

    @Override
    public AccountScreenTracker get() {
        // The first provider must yield an EventListener and the second an OriginLinkTracker, or
        // these casts throw ClassCastException.
        return newInstance((EventListener) serviceProvider.get(), (OriginLinkTracker) helperProvider.get());
    }
}
