/*
 * Maps each network status to the fixed integer it is sent as, which getNumber returns;
 * UNSPECIFIED is 0.
 */
package com.solraren.android.sdk;

/** Network status of the device, as sent. */
public enum NetworkStatusProto {
    NETWORK_STATUS_UNSPECIFIED(0),
    NETWORK_STATUS_OFFLINE(1),
    NETWORK_STATUS_WIFI(2),
    NETWORK_STATUS_CELLULAR(3);

    private final int value;

    NetworkStatusProto(int value) {
        this.value = value;
    }

    public int getNumber() {
        return value;
    }
}
