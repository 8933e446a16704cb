/*
 * Extends a location fix with an optional debug color and a client-supplied Android location, and
 * records throttled movement analytics. Each onLocationUpdated call compares the new position with
 * the last recorded one. It adds an entry to the analytics cache only when enough time has passed
 * or the position has moved far enough. The previous time and position are the state kept between
 * calls.
 */
package com.torreria.location;

import android.content.Context;
import android.location.Location;

import com.torreria.AnalyticsCache;
import com.torreria.PIContext;
import com.torreria.PIMapsAccessor;
import com.torreria.internal.utils.LogUtils;
import com.torreria.maps.PILocation;
import com.torreria.maps.Zone;
import com.torreria.maps.ZoneUtils;

import java.util.Date;

public class BlueDotLocation extends PILocation {

    /**
     * Integer.MIN_VALUE marks that no custom color is set; hasCustomBlueDotColor tests for it.
     */
    private int customBlueDotColor = Integer.MIN_VALUE;
    private Location mClientProvidedUserLocation;



    private long mPreviousBlueDotTime;
    private PILocation mPreviousPILocation;


    public BlueDotLocation(PILocation location) {
        super(location);
        // The color is looked up from the provider name copied in by super, and only while
        // fused-provider debugging is on.
        if (PILocationManager.debugFuseProviders()) {
            customBlueDotColor = PILocationManager.getColorForProvider(this.getLocationProvider());
        }
    }

    @Override
    public void setLocationProvider(String provider) {
        super.setLocationProvider(provider);
    }

    @Override
    public void setLocationProvider(Location location) {
        this.setLocationProvider(location.getProvider());
    }

    public int getCustomBlueDotColor() {
        return customBlueDotColor;
    }

    public boolean hasCustomBlueDotColor() {
        return customBlueDotColor != Integer.MIN_VALUE;
    }

    /**
     * Also overwrites lat and lng: a non-null location supplies its coordinates, and null sets
     * both to Double.MIN_VALUE.
     */
    public void setClientProvidedUserLocation(Location location) {
        mClientProvidedUserLocation = location;
        if (location != null) {
            this.lat = location.getLatitude();
            this.lng = location.getLongitude();
        }
        else {
            this.lat = Double.MIN_VALUE;
            this.lng = Double.MIN_VALUE;
        }
    }

    public Location getClientProvidedUserLocation() {
        return mClientProvidedUserLocation;
    }

    public boolean hasClientProvidedUserLocation() {
        return mClientProvidedUserLocation != null;
    }

    @Deprecated
    public void onLocationUpdated(PILocation position, Zone zone, float heading) {
        // Takes both contexts from the PIMapsAccessor singleton and delegates to the overload
        // below.
        onLocationUpdated(PIMapsAccessor.getInstance().getPIContext(),
                PIMapsAccessor.getInstance().getContext(), position, zone, heading);
    }

    public void onLocationUpdated(PIContext piContext, Context appContext, PILocation position, Zone zone, float heading) {
        addBlueDotAnalytics(piContext, appContext, position, zone, heading);
    }

    private void addBlueDotAnalytics(PIContext piContext,
                                     Context appContext,
                                     PILocation position,
                                     Zone zone,
                                     float heading) {
        final long currentBlueDotTime = System.currentTimeMillis();
        // A comparison needs an earlier time and position plus a new position. A null position
        // goes to the else branch and clears the previous position, so the next call also only
        // stores a baseline.
        if (mPreviousBlueDotTime != 0 && position != null && mPreviousPILocation != null) {
            // A fix at exactly 0,0 is treated as lacking coordinates and takes the client
            // location's coordinates instead; this changes the caller's position object.
            if (position != null && mClientProvidedUserLocation != null && position.lat == 0 && position.lng == 0) {
                position.lat = mClientProvidedUserLocation.getLatitude();
                position.lng = mClientProvidedUserLocation.getLongitude();
            }
            ZoneUtils.CalculatedDistance dist = ZoneUtils.calculateDistance(mPreviousPILocation.lat,
                    mPreviousPILocation.lng, position.lat, position.lng);

            // Records when more than 500 ms have passed or the move exceeds 1 m. For example, a
            // previous record at 1000 ms with the current call at 1300 ms and 0.5 m moved is
            // skipped, while a later call at 1600 ms is recorded because 600 ms exceeds 500.
            if ((currentBlueDotTime - mPreviousBlueDotTime) > 500 || dist.meters > 1) {
                // The client location takes priority over the fix's own Android location.
                Location userLoc = mClientProvidedUserLocation != null ? mClientProvidedUserLocation : position != null ? position.getAndroidLocation() : null;
                // Derives the map heading from the zone and the true heading; the entry stores
                // both.
                double mapHeading = ZoneUtils.zoneHeadingForTrueHeading(zone, heading);
                final AnalyticsCache.BlueDotAnalyticsData analytics =
                        ((AnalyticsCache.BlueDotAnalyticsData.Builder) new AnalyticsCache.BlueDotAnalyticsData.Builder()
                                .heading(heading)
                                .location(userLoc)
                                .mapHeading(mapHeading)
                                .x(position.x)
                                .y(position.y)
                                .datetime(new Date(currentBlueDotTime))).build();
                piContext.getAnalyticsCache(appContext).addAnalytics(analytics);
                mPreviousBlueDotTime = currentBlueDotTime;
                mPreviousPILocation = position;
            } else {
                LogUtils.logD(BlueDotLocation.class.getSimpleName(), "Skipping Location for Analytics. CurrentBlueDotTime: " + currentBlueDotTime + " previousBlueDotTime: " + mPreviousBlueDotTime + "Dist meters: " + dist.meters);
            }
            LogUtils.logD(BlueDotLocation.class.getSimpleName(),"Distance Travelled:" + "meters " + dist.meters + " feet: " + dist.feet);
        } else {
            // The previous values are updated when an entry is recorded or no comparison is possible,
            // so skipped calls accumulate towards the thresholds.
            mPreviousBlueDotTime = currentBlueDotTime;
            mPreviousPILocation = position;
        }
    }
}
