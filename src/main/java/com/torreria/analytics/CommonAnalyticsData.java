package com.torreria.analytics;

import android.location.Location;

/** Data an app attaches to every selection analytic: its customer data, location and proximity. */
public class CommonAnalyticsData {
    public final String custData;
    public final String proximity;
    private final Location location;

    public CommonAnalyticsData(String custData, Location location, String proximity) {
        this.custData = custData;
        this.location = location;
        this.proximity = proximity;
    }

    public Location getLocation() {
        return location;
    }
}
