/*
 * Dagger factory that builds a new TealiumTracker on each get or create call. It reads each of its
 * seven providers once per call and passes the results in the tracker constructor's order. The
 * tracker keeps the holder and reads its ids at construction. Trackers therefore share
 * previous-page state or a session id only when the PreviousPageHolder and SessionId providers
 * return shared instances.
 */
package com.velnerix.bbm.app.tracking;

import com.google.android.gms.iid.InstanceID;
import app.config2.AppConfig2;
import com.velnerix.bbm.app.l.SessionStore;
import com.velnerix.bbm.app.repository.CustomerLocalSource;
import com.tealium.library.Tealium;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TealiumTrackerFactory implements Factory<TealiumTracker> {
    private final Provider<PreviousPageHolder> previousPageProvider;
    private final Provider<CustomerLocalSource> customerRepositoryProvider;
    private final Provider<InstanceID> instanceIdProvider;
    private final Provider<SessionId> sessionIdProvider;
    private final Provider<SessionStore> storeSessionProvider;
    private final Provider<AppConfig2> appInfoProvider;
    private final Provider<Tealium> tealiumProvider;

    public TealiumTrackerFactory(Provider<PreviousPageHolder> previousPageProvider, Provider<CustomerLocalSource> customerRepositoryProvider, Provider<InstanceID> instanceIdProvider, Provider<SessionId> sessionIdProvider, Provider<SessionStore> storeSessionProvider, Provider<AppConfig2> appInfoProvider, Provider<Tealium> tealiumProvider) {
        this.previousPageProvider = previousPageProvider;
        this.customerRepositoryProvider = customerRepositoryProvider;
        this.instanceIdProvider = instanceIdProvider;
        this.sessionIdProvider = sessionIdProvider;
        this.storeSessionProvider = storeSessionProvider;
        this.appInfoProvider = appInfoProvider;
        this.tealiumProvider = tealiumProvider;
    }

    @Override
    public TealiumTracker get() {
        return create();
    }

    public TealiumTracker create() {
        // Argument order must match the TealiumTracker constructor: holder, customer source,
        // InstanceID, SessionId, SessionStore, AppConfig2, Tealium.
        return new TealiumTracker(previousPageProvider.get(), customerRepositoryProvider.get(), instanceIdProvider.get(), sessionIdProvider.get(), storeSessionProvider.get(), appInfoProvider.get(), tealiumProvider.get());
    }

    /**
     * Static alias for the constructor that keeps no state of its own.
     */
    public static TealiumTrackerFactory newInstance(Provider<PreviousPageHolder> previousPageProvider, Provider<CustomerLocalSource> customerRepositoryProvider, Provider<InstanceID> instanceIdProvider, Provider<SessionId> sessionIdProvider, Provider<SessionStore> storeSessionProvider, Provider<AppConfig2> appInfoProvider, Provider<Tealium> tealiumProvider) {
        return new TealiumTrackerFactory(previousPageProvider, customerRepositoryProvider, instanceIdProvider, sessionIdProvider, storeSessionProvider, appInfoProvider, tealiumProvider);
    }
}
