/*
 * Dagger factory with no module: each get() builds a new Dispatcher around the AnalyticsTracker
 * the provider returns at that moment, so two calls yield two distinct Dispatcher objects.
 */
package bbm.checkout.web.dispatch;

import com.velnerix.bbm.app.tracking.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DispatcherFactory implements Factory<Dispatcher> {
    private final Provider<AnalyticsTracker> delegateProvider;

    public DispatcherFactory(Provider<AnalyticsTracker> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public Dispatcher get() {
        return new Dispatcher(delegateProvider.get());
    }

    public static DispatcherFactory create(Provider<AnalyticsTracker> delegateProvider) {
        return new DispatcherFactory(delegateProvider);
    }

}
