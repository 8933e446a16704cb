package com.torreria;

import android.content.Context;
import android.location.Location;

import com.torreria.location.PILocationManager;
import com.torreria.maps.PILocation;

/**
 * Process-wide access to the SDK's state for the deprecated calls that take no {@link PIContext}:
 * the application context and PIContext given to {@link #init(Context, PIContext)}, and the
 * device's current location (the last one the location manager dispatched).
 */
public final class PIMapsAccessor {

    private static final PIMapsAccessor sInstance = new PIMapsAccessor();

    private Context mContext;
    private PIContext mPIContext;

    private PIMapsAccessor() {
    }

    public static PIMapsAccessor getInstance() {
        return sInstance;
    }

    /** Remembers the application context and SDK context for the calls that take none. */
    public synchronized PIMapsAccessor init(Context context, PIContext piContext) {
        mContext = context.getApplicationContext();
        mPIContext = piContext;
        return this;
    }

    public synchronized Context getContext() {
        return mContext;
    }

    public synchronized PIContext getPIContext() {
        if (mPIContext == null) {
            throw new IllegalStateException("PIMapsAccessor.init(Context, PIContext) has not been called");
        }
        return mPIContext;
    }

    /** The last known device location, or null when none is known yet. */
    public Location getCurrentLocation() {
        if (mContext == null || mPIContext == null) {
            return null;
        }
        PILocation last = PILocationManager.getInstance(mContext, mPIContext).getLastKnownLocation();
        if (last == null) {
            return null;
        }
        if (last.getAndroidLocation() != null) {
            return last.getAndroidLocation();
        }
        Location location = new Location(last.getProvider() != null ? last.getProvider() : "pi");
        location.setLatitude(last.getLatitude());
        location.setLongitude(last.getLongitude());
        location.setTime(last.getTime());
        return location;
    }
}
