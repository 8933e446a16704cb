package com.torreria.location;

import com.torreria.maps.PILocation;
import com.torreria.net.requestor.PIError;

/** A source of locations (GPS, network, BLE, or a composite of them) and its listeners. */
interface PILocationProvider<L> {
    String getName();

    boolean meetsCriteria(PICriteria criteria);

    boolean supportsPrecision();

    void setPrecision(int precision);

    int getPrecision();

    boolean isRequiredHardwareEnabled() throws PIError;

    boolean enableLocation();

    void disableLocation();

    boolean isLocationEnabled();

    PILocation getLastKnownLocation();

    void addLocationListener(L listener);

    void removeLocationListener(L listener);

    boolean hasLocationListeners();

    void removeAllLocationListeners();
}
