/*
 * Feeds fixes from the platform GPS provider to listeners through AbstractLocationProvider.
 * onLocationEnabled registers this object itself with the LocationManager, each fix arriving in
 * onLocationChanged is wrapped in a PILocation with the provider's precision and handed to
 * notifyLocationChanged, and onLocationDisabled unregisters it. Status callbacks are passed on
 * with the provider name added to their extras. Fine location permission is checked before reading
 * the last fix or requesting updates, and a missing grant yields null or false rather than an
 * exception.
 */
package com.torreria.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.torreria.maps.PILocation;
import com.torreria.net.requestor.PIError;

/**
 * Implementation of {@link AbstractLocationProvider} that exposes the GPS
 * device.
 */
public class GpsLocationProvider extends AbstractLocationProvider implements LocationListener
{

    private static final String TAG = GpsLocationProvider.class.getSimpleName();

    /**
     * The {@link Bundle} extras always contain this String key that maps to the
     * name of the provider that the callback applies to.
     */
    public static final String STATUS_EXTRAS_PROVIDER_KEY =
            GpsLocationProvider.class.getName() + ".PROVIDER";

    /**
     * The underlying {@link LocationManager} instance.
     */
    private final LocationManager mLocationManager;

    private final Context mContext;

    /**
     * Only newInstance calls this; the superclass gets the platform GPS provider name, and the
     * precision set here is the starting value that getPrecision returns when fixes are wrapped.
     */
    private GpsLocationProvider(Context context)
    {
        super(LocationManager.GPS_PROVIDER);
        setPrecision(PICriteria.PRECISION_GPS);

        // The system service is looked up once and kept, so enabling, disabling and last-fix reads
        // all go through the same instance.
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        mContext = context;
    }

    public static PILocationProvider newInstance(Context context)
    {
        return new GpsLocationProvider(context);
    }

    /**
     * Used for the runtime permission checks below.
     */
    public Context getContext()
    {
        return mContext;
    }

    /*
     * ====================================================================== 
     * Overridden methods of AbstractLocationProvider
     * ======================================================================
     */

    @Override
    public boolean isRequiredHardwareEnabled() throws PIError
    {

        // A disabled GPS provider is reported by throwing PIError, so this method never returns
        // false; callers must catch the error rather than test the result.
        if(!isGpsEnabled())
            throw new PIError("GPS is not enabled. "
                    + PILocationManager.class.getCanonicalName()
                    + " cannot initialize GPS provider");

        return true;
    }

    @Override
    public boolean supportsPrecision()
    {
        return true;
    }

    @Override
    public PILocation getLastKnownLocation()
    {
        // Without ACCESS_FINE_LOCATION granted the LocationManager is not queried and null is
        // returned, the same result as having no cached fix.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return null;
        // Any exception from the lookup is printed and swallowed, so the caller again sees null.
        try{
            Location location = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if(location == null)
                return null;
            return new PILocation(location, getPrecision());
        }catch(Exception e){
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected boolean onLocationEnabled()
    {
        try{
            if(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                // Zero minimum time and zero minimum distance ask for every fix the GPS produces,
                // with this object as the callback.
                mLocationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 0, 0f, this);
                return true;
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        // Reached when permission is missing or the request threw.
        return false;
    }

    @Override
    protected void onLocationDisabled()
    {
        mLocationManager.removeUpdates(this);
    }

    /*
     * ====================================================================== 
     * Callbacks from the underlying LocationManager instance
     * ======================================================================
     */

    @Override
    public void onLocationChanged(Location location)
    {
        // Each raw fix is wrapped with the provider's current precision before reaching the
        // registered listeners.
        notifyLocationChanged(new PILocation(location, getPrecision()));
    }

    @Override
    public void onProviderDisabled(String provider)
    {
        // Do nothing.
    }

    @Override
    public void onProviderEnabled(String provider)
    {
        // Do nothing.
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras)
    {
        // The provider name is written into the extras Bundle received from the system before it
        // is passed on, so listeners can read it under STATUS_EXTRAS_PROVIDER_KEY.
        extras.putString(STATUS_EXTRAS_PROVIDER_KEY, provider);
        notifyStatusChanged(status, extras);
    }

    /*
     * ====================================================================== 
     * Instance methods
     * ======================================================================
     */

    private boolean isGpsEnabled()
    {
        // Reflects whether the GPS provider is switched on in the location settings, not whether a
        // fix is available.
        return mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
