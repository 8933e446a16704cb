package com.torreria.location;

import android.os.Bundle;

import com.torreria.maps.PILocation;
import com.torreria.net.requestor.PIError;

/** Told of the locations and status of one location provider, inside the SDK. */
interface PILocationListenerInternal {
    void onLocationChanged(PILocation location);

    void onStatusChanged(int status, Bundle extras);

    void onPILocationManagerError(PIError error);
}
