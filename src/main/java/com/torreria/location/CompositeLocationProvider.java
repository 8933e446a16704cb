package com.torreria.location;

import android.os.Bundle;
import android.util.Log;

import com.torreria.internal.utils.BuildUtils;
import com.torreria.internal.utils.LogUtils;
import com.torreria.maps.PILocation;
import com.torreria.net.requestor.PIError;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

/**
 * An internal class used by PILocationManager to provide a composite location provider for the sole
 * purpose of aggregating or composing multiple location providers while presenting itself as a single
 * unified provider to clients of PILocationManager.
 */
class CompositeLocationProvider extends AbstractLocationProvider {
    private static final int FIVE_SECONDS = 5000;
    private static final String TAG = CompositeLocationProvider.class.getSimpleName();
    /**
     * Keyed by provider name. A later provider with an existing name is ignored.
     */
    private final HashMap<String, PILocationProvider> mProviders = new HashMap<>();
    /**
     * Names asked to be on. A name may have no matching provider in mProviders.
     */
    private final HashSet<String> mEnabledProviders = new HashSet<>();
    private PILocation mCurrentLocation;
    private PILocationManager.BetterLocationCallback mBetterLocationCallback;

    /**
     * One listener is shared by every child provider. Status passes through unchanged, and
     * locations are filtered by isBetterLocation.
     */
    private final PILocationListenerInternal mInternalListener = new PILocationListenerInternal() {
        @Override
        public void onStatusChanged(final int status, final Bundle extras) {
            notifyStatusChanged(status, extras);
        }

        @Override
        public void onLocationChanged(final PILocation location) {
            // On emulator builds, replace the timestamp of GPS fixes that are far from "now".
            // NOTE: this will not override a real device if the device is reporting a
            // location with a timestamp +/- 5 seconds or so from "now". In this event, we
            // presume the provider and the emulator are reporting real location data.
            PILocation fixedLocation = location;
            if (BuildUtils.isEmulatorBuild() && "gps".equals(location.getProvider())) { //$NON-NLS-1$
                long ts = System.currentTimeMillis();
                // For example, a GPS fix stamped 10 s away from now gets the current time, while
                // one 3 s off keeps its time. A copy is changed, so the provider's own object
                // stays untouched.
                if (Math.abs(location.getTime() - ts) > FIVE_SECONDS) {
                    fixedLocation = new PILocation(location);
                    fixedLocation.setTime(ts);
                }
            }

            // isBetterLocation also stores an accepted fix as current, so it must run exactly once
            // per incoming fix.
            if (isBetterLocation(fixedLocation)) {
                if (PILocationManager.LOGV) {
                    Log.d(TAG, "isBetterLocation: " + fixedLocation.toString());
                }
                notifyLocationChanged(fixedLocation);
                if (mBetterLocationCallback != null) {
                    mBetterLocationCallback.onBetterLocation(fixedLocation);
                }
            }
        }

        @Override
        public void onPILocationManagerError(final PIError error) {
        }
    };

    CompositeLocationProvider(String name, final Collection<? extends PILocationProvider> providers) {
        super(name);
        if (providers != null) {
            for (PILocationProvider provider : providers) {
                addProvider(provider);
            }
        }
    }

    CompositeLocationProvider(String name) {
        this(name, null);
    }

    void setBetterLocationCallback(final PILocationManager.BetterLocationCallback cb) {
        mBetterLocationCallback = cb;
    }

    /**
     * Always returns true. On a duplicate name the first provider stays and the listener is not
     * attached twice.
     */
    boolean addProvider(final PILocationProvider provider) {
        if (mProviders.containsKey(provider.getName())) {
            return true;
        }

        provider.addLocationListener(mInternalListener);
        mProviders.put(provider.getName(), provider);

        return true;
    }

    void removeProvider(final PILocationProvider provider) {
        // The listener is detached only when the provider is enabled. A disabled provider removed
        // here still holds mInternalListener.
        if (provider.isLocationEnabled()) {
            LogUtils.logW(
                    TAG,
                    "Turning off previously enabled location provider=" + provider +
                            " to remove it from the composite"); //$NON-NLS-1$
            provider.removeLocationListener(mInternalListener);
            provider.disableLocation();
        }
        mProviders.remove(provider.getName());
    }

    void replaceProviders(final Collection<? extends PILocationProvider> providers) {
        // A null collection leaves the current providers in place.
        if (providers != null) {
            for (PILocationProvider provider : mProviders.values()) {
                if (provider.isLocationEnabled()) {
                    LogUtils.logW(
                            TAG,
                            "Turning off previously enabled location provider=" + provider +
                                    " to remove it from the composite"); //$NON-NLS-1$
                    provider.removeLocationListener(mInternalListener);
                    provider.disableLocation();
                }
            }
            mProviders.clear();
            for (PILocationProvider provider : providers) {
                addProvider(provider);
            }
        }
    }

    @Override
    public void setPrecision(int p) {
        LogUtils.logW(TAG, "setPrecision is disabled for this provider");
    }

    void enableProviders(final HashSet<String> providerNames) {
        // Names accumulate. If the composite is already flagged enabled, enableLocation skips
        // onLocationEnabled, so newly named providers are not started here.
        mEnabledProviders.addAll(providerNames);
        enableLocation();
    }

    void disableProviders(final HashSet<String> providerNames) {
        for (String providerName : providerNames) {
            if (mEnabledProviders.contains(providerName)) {
                mEnabledProviders.remove(providerName);
                disableProvider(providerName);
            }
        }

        // The composite turns itself off once no names remain.
        if (mEnabledProviders.isEmpty()) {
            disableLocation();
        }
    }

    private void disableProvider(String providerName) {
        PILocationProvider provider = mProviders.get(providerName);
        if (provider != null) {
            provider.disableLocation();
        }
    }

    @Override
    protected boolean onLocationEnabled() {
        boolean isOneProviderEnabled = false;
        for (PILocationProvider provider : mProviders.values()) {
            if (mEnabledProviders.contains(provider.getName())) {
                if (provider.enableLocation()) {
                    isOneProviderEnabled = true;
                }
            }
        }

        return isOneProviderEnabled;
    }

    @Override
    protected void onLocationDisabled() {
        for (PILocationProvider provider : mProviders.values()) {
            provider.disableLocation();
        }
    }

    @Override
    public boolean isLocationEnabled() {
        for (PILocationProvider provider : mProviders.values()) {
            if (provider.isLocationEnabled()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public PILocation getLastKnownLocation() {
        return null;
    }

    @Override
    public int getPrecision() {
        // Fixed at 1, which matches setPrecision being ignored.
        return 1;
    }

    @Override
    public boolean isRequiredHardwareEnabled() throws PIError {
        // Can't be sure...
        return true;
    }

    @Override
    public boolean supportsPrecision() {
        // Set precision manually for each included provider.
        return true;
    }

    /**
     * Rules apply in order. The first fix is accepted. A fix more than 5 s newer is accepted and
     * one more than 5 s older is rejected. A fix from the same provider is accepted. Otherwise it
     * must be newer and at least as precise. For example, with the current fix from gps at
     * t=10000, a wifi fix at 12000 with equal precision wins and one at 9000 loses.
     */
    private boolean isBetterLocation(final PILocation location) {
        // Determine whether or not the indicated location is "better" than the current location.

        // No current, so return true. Anything is better.
        if (mCurrentLocation == null) {
            mCurrentLocation = location;
            return true;
        }

        // Check whether the new location contains future or past values.
        final long timeDelta = location.getTime() - mCurrentLocation.getTime();
        final boolean isSignificantlyNewer = timeDelta > FIVE_SECONDS;
        final boolean isSignificantlyOlder = timeDelta < -FIVE_SECONDS;
        final boolean isNewer = timeDelta > 0;

        // Delta in precision could be positive or negative. Easier on review to test
        // like-for-like.
        final boolean isMorePrecise =
                location.getPrecision() >= mCurrentLocation.getPrecision();
        final boolean isFromSameProvider =
                isSameProvider(location.getProvider(), mCurrentLocation.getProvider());

        // Indicated location from future.
        if (isSignificantlyNewer) {
            mCurrentLocation = location;
            return true;
        }

        // Indicated location from past.
        if (isSignificantlyOlder) {
            return false;
        }

        // Indicated location from same provider.
        if (isFromSameProvider) {
            // Accepted even when up to 5 s older or less precise.
            mCurrentLocation = location;
            return true;
        }

        // Indicated location from different provider. Newer and more precise wins.
        if (isNewer && isMorePrecise) {
            mCurrentLocation = location;
            return true;
        }

        // Not better location.
        return false;
    }

    private boolean isSameProvider(final String provider1, final String provider2) {
        if (provider1 == null) {
            // Two null provider names count as the same provider.
            return provider2 == null;
        }

        return provider1.equals(provider2);
    }
}
