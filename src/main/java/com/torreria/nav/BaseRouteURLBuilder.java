package com.torreria.nav;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.torreria.PIMapsAccessor;
import com.torreria.internal.utils.StringUtils;
import com.torreria.location.PILocationManager;
import com.torreria.location.geofence.VenueProximityInfo;
import com.torreria.net.EndpointType;
import com.torreria.net.url.URLBuilder;

/**
 * The URL of a route request of the deprecated requestors: venue, store id and weighting, and
 * what helps the service find the user (the device location, the venue proximity), with the
 * parameter names of the Retrofit layer's route requests.
 * @hide
 */
@Deprecated
class BaseRouteURLBuilder extends URLBuilder {

    String venueUUID;
    String storeID;
    String weighting;

    BaseRouteURLBuilder(EndpointType endpointType, String venueUUID) {
        super(endpointType);
        this.venueUUID = venueUUID;
    }

    @Override
    public void onPrepareURL() {
        super.onPrepareURL();
        putIfNotEmpty("venue", venueUUID);
        putIfNotEmpty("storeId", storeID);
        putIfNotEmpty("weighting", weighting);
    }

    /**
     * The location as lat, lng, precision (its accuracy) and userLocTime.
     */
    protected void putLocationInParam(Location location) {
        parameters.put("lat", String.valueOf(location.getLatitude()));
        parameters.put("lng", String.valueOf(location.getLongitude()));
        parameters.put("precision", String.valueOf(location.getAccuracy()));
        parameters.put("userLocTime", StringUtils.getDatetimeInString(location.getTime()));
    }

    /**
     * The last known venue proximity state, when there is one.
     */
    protected void addProximityDataIfAvailable() {
        PIMapsAccessor accessor = PIMapsAccessor.getInstance();
        Context context = accessor.getContext();
        VenueProximityInfo info = PILocationManager.getInstance(context, accessor.getPIContext()).getLastKnownProximity();
        if (info != null) {
            putIfNotEmpty("proximity", String.valueOf(info.getState()));
        }
    }

    private void putIfNotEmpty(String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            parameters.put(name, value);
        }
    }
}
