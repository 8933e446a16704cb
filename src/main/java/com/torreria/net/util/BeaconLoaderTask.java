/*
 * Looks up the points of interest tied to one beacon on an AsyncTask worker thread. The beacon id
 * comes in as the first task argument, a requester built around it fetches every match, and that
 * list becomes the task result. The class is abstract, so callers run a subclass.
 */
package com.torreria.net.util;

import android.os.AsyncTask;

import com.torreria.location.poi.BeaconPOIURLBuilder;
import com.torreria.location.poi.BeaconPointOfInterest;
import com.torreria.location.poi.BeaconPointOfInterestRequester;
import com.torreria.location.poi.BeaconPointOfInterestResponse;

import java.io.IOException;
import java.util.List;

/**
 * This is considered DEPRECATED. DO NOT USE it!
 */
@Deprecated
public abstract class BeaconLoaderTask extends AsyncTask<String, Void, List<BeaconPointOfInterest>> {

    @Override
    protected List<BeaconPointOfInterest> doInBackground(String... params) {
        // Only the first argument is read; executing the task with no arguments throws
        // ArrayIndexOutOfBoundsException.
        String beaconId = params[0];
        final BeaconPOIURLBuilder urlBuilder = new BeaconPOIURLBuilder(beaconId, null);

        BeaconPointOfInterestRequester requester = new BeaconPointOfInterestRequester(urlBuilder, new BeaconPointOfInterestResponse());

        try {
            return requester.fetchAll();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached only when fetchAll throws IOException, so a null result marks a failed fetch;
        // other exceptions are not caught here.
        return null;
    }

}
