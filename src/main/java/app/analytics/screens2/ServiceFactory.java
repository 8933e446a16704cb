package app.analytics.screens2;

import dagger.internal.Factory;

import analytics.AnalyticsTracker;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<LoginScreenTracker> {

    private final Provider provider;

    public ServiceFactory(Provider provider) {
        this.provider = provider;
    }

    public static ServiceFactory create(Provider provider) {
        return new ServiceFactory(provider);
    }

    public static LoginScreenTracker newInstance(AnalyticsTracker analyticsTracker) {
        return new LoginScreenTracker(analyticsTracker);
    }

    @Override
    public LoginScreenTracker get() {
        // A new tracker is built on every call. The provider must yield an AnalyticsTracker or the
        // cast fails.
        return newInstance((AnalyticsTracker) provider.get());
    }
}
