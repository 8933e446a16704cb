/*
 * Feeds fixes from the platform network location provider to listeners through
 * AbstractLocationProvider. onLocationEnabled registers this object with the LocationManager when
 * coarse location permission is granted, onLocationDisabled removes it, and each fix or status
 * change from the callbacks is forwarded via notifyLocationChanged or notifyStatusChanged. Its
 * hardware check looks at data connectivity rather than at a location setting.
 */
package com.torreria.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.torreria.maps.PILocation;
import com.torreria.net.requestor.PIError;

/**
 * Implementation of {@link AbstractLocationProvider} that exposes the network
 * location provider.
 */
public class NetworkLocationProvider extends AbstractLocationProvider implements LocationListener
{

    private static final String TAG = NetworkLocationProvider.class.getSimpleName();

    /**
     * The {@link Bundle} extras always contain this String key that maps to the
     * name of the provider that the callback applies to.
     */
    public static final String STATUS_EXTRAS_PROVIDER_KEY =
            NetworkLocationProvider.class.getName() + ".PROVIDER";

    /**
     * The underlying {@link LocationManager} instance.
     */
    private final LocationManager mLocationManager;

    private final Context mContext;

    /**
     * Only newInstance calls this; the superclass gets the platform network provider name, and the
     * precision set here is used when wrapping fixes.
     */
    private NetworkLocationProvider(Context context)
    {
        super(LocationManager.NETWORK_PROVIDER);
        setPrecision(PICriteria.PRECISION_NETWORK);

        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        mContext = context;
    }

    public static PILocationProvider newInstance(Context context)
    {
        return new NetworkLocationProvider(context);
    }

    public Context getContext()
    {
        return mContext;
    }

    @Override
    public boolean isRequiredHardwareEnabled() throws PIError
    {

        // Any active network that is connected or connecting passes; with none, PIError is thrown,
        // so false is never returned.
        if(!isNetworkAvailable()){
            throw new PIError("Wifi is not enabled. "
                    + PILocationManager.class.getCanonicalName()
                    + " cannot initialize Network provider");

        }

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
        // ACCESS_COARSE_LOCATION is the permission checked here; without it null comes back, the
        // same as when no cached fix exists or the lookup throws.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return null;

        try{
            Location location = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if(location == null)
                return null;
            return new PILocation(location, getPrecision());
        }catch(Exception e){
            e.printStackTrace();
        }

        return null;
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as
        // unavailable.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    protected boolean onLocationEnabled()
    {
        try{
            if(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                // Zero time and distance thresholds request every network fix.
                mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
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
        // The fix gets the provider's current precision, which starts as PRECISION_NETWORK unless
        // setPrecision changes it.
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
        // Tags the system's extras Bundle with this provider's name under the key declared in this
        // class before passing it on.
        extras.putString(STATUS_EXTRAS_PROVIDER_KEY, provider);
        notifyStatusChanged(status, extras);
    }

}
