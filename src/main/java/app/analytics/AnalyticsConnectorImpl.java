/*
 * Wraps one shared AppMeasurementSdk behind the AnalyticsConnector interface, built once by
 * getInstance under double-checked locking on the class. Several calls pass their input through
 * static a_2 checks and forward to the SDK only when those pass, otherwise doing nothing. Listener
 * registration keeps one handle per origin in a concurrent map, and hasListener reads that map so
 * the same origin is not registered twice.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzds;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.internal.a_2;
import com.google.firebase.analytics.connector.internal.d_2;
import com.google.firebase.f_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.events.bus.EventBus;

public class AnalyticsConnectorImpl implements AnalyticsConnector {

    /**
     * Built at most once. It is volatile, so a thread that sees it non-null outside the lock also
     * sees the fully constructed object.
     */
    private static volatile AnalyticsConnector instance;

    private final AppMeasurementSdk measurementSdk;
    /**
     * Maps an origin string to the handle made for it in registerAnalyticsListener.
     */
    final Map listeners;

    /**
     * Every call null-checks its arguments, but only the first call that finds instance null uses
     * them. Later calls return that same object even if they pass a different app, context or bus.
     */
    public static AnalyticsConnector getInstance(f_2 firebaseApp, Context context, EventBus eventBus) {
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(eventBus);
        Preconditions.checkNotNull(context.getApplicationContext());
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                // The second check inside the lock stops two threads that both passed the outer
                // check from each building an instance.
                if (instance == null) {
                    Bundle bundle = new Bundle(1);
                    // Only when firebaseApp.w() holds does the bus subscription happen and the
                    // bundle get the dataCollectionDefaultEnabled entry. Otherwise the SDK is
                    // created with an empty bundle.
                    if (firebaseApp.w()) {
                        eventBus.subscribeOn(com.google.firebase.b_2.class, Runnable::run, event -> {
                            throw null;
                        });
                        bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.v());
                    }
                    instance = new AnalyticsConnectorImpl(zzds.zza(context, null, null, null, bundle).zzb());
                }
            }
        }
        return instance;
    }

    private AnalyticsConnectorImpl(AppMeasurementSdk sdk) {
        Preconditions.checkNotNull(sdk);
        measurementSdk = sdk;
        listeners = new ConcurrentHashMap();
    }

    @Override
    public void setConditionalUserProperty(AnalyticsConnector.AnalyticsModule property) {
        if (a_2.h(property)) {
            measurementSdk.setConditionalUserProperty(a_2.a(property));
        }
    }

    @Override
    public void logEvent(String origin, String name, Bundle bundle) {
        Bundle bundle2;
        // A null bundle becomes an empty one, so the checks and the SDK always receive a non-null
        // bundle.
        if (bundle == null) {
            bundle2 = new Bundle();
        } else {
            bundle2 = bundle;
        }
        // All three checks must pass, and a_2.d then runs on the same bundle before the SDK sees
        // it. If any check fails, the event is dropped without an error.
        if (a_2.j(origin) && a_2.e(name, bundle2) && a_2.g(origin, name, bundle2)) {
            a_2.d(origin, name, bundle2);
            measurementSdk.logEvent(origin, name, bundle2);
        }
    }

    @Override
    public AnalyticsConnector.Registration registerAnalyticsListener(String origin, AnalyticsConnector.AnalyticsListener listener) {
        Object connectorHandle;
        Preconditions.checkNotNull(listener);
        // Returns null for an origin that fails a_2.j or already has a handle, so a second
        // registration never replaces the first.
        if (!a_2.j(origin) || hasListener(origin)) {
            return null;
        }
        AppMeasurementSdk sdk = measurementSdk;
        // Only the origins fiam and clx get a handle. Any other origin that passed the checks
        // still yields null and leaves the map unchanged.
        if ("fiam".equals(origin)) {
            connectorHandle = new d_2(sdk, listener);
        } else if ("clx".equals(origin)) {
            connectorHandle = new com.google.firebase.analytics.connector.internal.f_2(sdk, listener);
        } else {
            connectorHandle = null;
        }
        if (connectorHandle == null) {
            return null;
        }
        // The null check above is needed because ConcurrentHashMap rejects null values.
        listeners.put(origin, connectorHandle);
        return new AnalyticsConnector.Registration() {
        };
    }

    @Override
    public void clearConditionalUserProperty(String origin, String name, Bundle bundle) {
        // A null name skips the a_2.e check and goes straight to the SDK.
        if (name == null || a_2.e(name, bundle)) {
            measurementSdk.clearConditionalUserProperty(origin, name, bundle);
        }
    }

    @Override
    public Map getUserProperties(boolean z) {
        // Passes null for both leading arguments and forwards only the flag.
        return measurementSdk.getUserProperties(null, null, z);
    }

    @Override
    public int getMaxUserProperties(String appId) {
        return measurementSdk.getMaxUserProperties(appId);
    }

    @Override
    public void setUserProperty(String origin, String name, Object value) {
        if (a_2.j(origin) && a_2.f(origin, name)) {
            measurementSdk.setUserProperty(origin, name, value);
        }
    }

    /**
     * True only for a non-empty key whose mapped value is non-null, so an empty origin always
     * reads as unregistered.
     */
    private final boolean hasListener(String str) {
        return !str.isEmpty() && listeners.containsKey(str) && listeners.get(str) != null;
    }

    @Override
    public List getConditionalUserProperties(String origin, String prefix) {
        // Converts each Bundle from the SDK with a_2.c into a new list. An empty SDK result gives
        // an empty list.
        ArrayList arrayList = new ArrayList();
        Iterator it = measurementSdk.getConditionalUserProperties(origin, prefix).iterator();
        while (it.hasNext()) {
            arrayList.add(a_2.c((Bundle) it.next()));
        }
        return arrayList;
    }
}
