package com.torreria.location;

import com.torreria.maps.PILocation;
import com.torreria.net.requestor.PIError;

/** Told of the blue-dot location of the app's PILocationManager, and of its errors. */
public interface PILocationListener {
    void onLocationChanged(PILocation location);

    void onPILocationManagerError(PIError error);
}
