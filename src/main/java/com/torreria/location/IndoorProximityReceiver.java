package com.torreria.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the "beaconExpired" broadcast that {@link IndoorProximityManager}'s out-of-venue alarm
 * sends when no indoor location came within the time limit, and tells its listener the device left
 * the venue.
 */
class IndoorProximityReceiver extends BroadcastReceiver {

    private final IndoorProximityManager.IIndoorProximityListener mListener;

    IndoorProximityReceiver(IndoorProximityManager.IIndoorProximityListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("beaconExpired".equals(intent.getAction())) {
            mListener.onExitedVenue();
        }
    }
}
