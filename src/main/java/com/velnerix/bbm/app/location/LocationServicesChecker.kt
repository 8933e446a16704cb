/*
 * Reports location as enabled when either the GPS or the network provider is enabled, asking the
 * LocationManager afresh on every call.
 */
package com.velnerix.bbm.app.location

import android.location.LocationManager

class LocationServicesChecker(private val locationManager: LocationManager) : LocationAvailability2 {

    override fun isLocationEnabled(): Boolean = isGpsEnabled || isNetworkEnabled

    private val isGpsEnabled: Boolean
        get() = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

    private val isNetworkEnabled: Boolean
        get() = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}
