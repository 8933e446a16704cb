/*
 * Supplies shared state for location providers: a name, a precision threshold, an enabled flag and
 * a set of listeners. Subclasses produce fixes and pass them to notifyLocationChanged and
 * notifyStatusChanged, which forward them to every registered listener. enableLocation and
 * disableLocation track the flag and call the subclass hooks onLocationEnabled and
 * onLocationDisabled only when the state changes.
 */
package com.torreria.location;

import android.database.Observable;
import android.os.Bundle;

import com.torreria.maps.PILocation;

abstract class AbstractLocationProvider implements PILocationProvider<PILocationListenerInternal> {
    private static final String TAG = AbstractLocationProvider.class.getSimpleName();

    private final String mName;
    private final LocationObservable mListeners = new LocationObservable();
    private boolean mLocationEnabled;
    private int mPrecision = 1;

    AbstractLocationProvider(final String name) {
        mName = name;
    }

    /**
     * Adds fan-out helpers over the protected observer list of android.database.Observable, so
     * each notification reaches every listener in registration order.
     */
    static class LocationObservable extends Observable<PILocationListenerInternal> {
        void notifyLocationChanged(final PILocation location) {
            for (PILocationListenerInternal listener : mObservers) {
                listener.onLocationChanged(location);
            }
        }

        void notifyStatusChanged(final int status, final Bundle extras) {
            for (PILocationListenerInternal listener : mObservers) {
                listener.onStatusChanged(status, extras);
            }
        }

        int observerCount() {
            return mObservers.size();
        }

        boolean isRegistered(PILocationListenerInternal listener) {
            return mObservers.contains(listener);
        }
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public boolean meetsCriteria(final PICriteria criteria) {
        // A provider qualifies when the requested precision is at least its own; for example,
        // provider precision 2 meets criteria precision 3 but not criteria precision 1.
        return criteria.getPrecision() >= mPrecision;
    }

    @Override
    public void setPrecision(final int p) {
        mPrecision = p;
    }

    @Override
    public int getPrecision() {
        return mPrecision;
    }

    @Override
    public void addLocationListener(final PILocationListenerInternal listener) {
        // Observable.registerObserver throws IllegalStateException on a duplicate, so a repeated
        // add is ignored instead.
        if (!mListeners.isRegistered(listener)) {
            mListeners.registerObserver(listener);
        }
    }

    @Override
    public void removeLocationListener(final PILocationListenerInternal listener) {
        // unregisterObserver throws on an unknown listener, so removing one that was never
        // registered does nothing.
        if (mListeners.isRegistered(listener)) {
            mListeners.unregisterObserver(listener);
        }
    }

    @Override
    public boolean hasLocationListeners() {
        return mListeners.observerCount() > 0;
    }

    @Override
    public void removeAllLocationListeners() {
        mListeners.unregisterAll();
    }

    protected final void notifyLocationChanged(final PILocation l) {
        mListeners.notifyLocationChanged(l);
    }

    protected final void notifyStatusChanged(final int status, final Bundle extras) {
        mListeners.notifyStatusChanged(status, extras);
    }

    @Override
    public boolean enableLocation() {
        if (!mLocationEnabled) {
            // The hook's result becomes the flag, so a failed enable leaves the provider off and a
            // later call tries again; when already on, true is returned without calling the hook.
            mLocationEnabled = onLocationEnabled();
            return mLocationEnabled;
        }

        return true;
    }

    @Override
    public void disableLocation() {
        if (mLocationEnabled) {
            // The flag drops before the hook runs, so isLocationEnabled already reads false inside
            // onLocationDisabled.
            mLocationEnabled = false;
            onLocationDisabled();
        }
    }

    @Override
    public boolean isLocationEnabled() {
        return mLocationEnabled;
    }

    protected abstract boolean onLocationEnabled();

    protected abstract void onLocationDisabled();
}
