package app.analytics.screens2;

import dagger.internal.Factory;

import analytics.tracking.EventListener;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<LoginScreenTracker> {

    private final Provider provider;

    public ServiceFactory(Provider provider) {
        this.provider = provider;
    }

    public static ServiceFactory create(Provider provider) {
        return new ServiceFactory(provider);
    }

    public static LoginScreenTracker newInstance(EventListener analyticsTracker) {
        return new LoginScreenTracker(analyticsTracker);
    }

    @Override
    public LoginScreenTracker get() {
        // A new tracker is built on every call. The provider must yield an EventListener or the
        // cast fails.
        return newInstance((EventListener) provider.get());
    }
}
