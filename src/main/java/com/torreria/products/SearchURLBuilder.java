package com.torreria.products;

import android.text.TextUtils;

import com.torreria.net.EndpointType;
import com.torreria.net.url.URLBuilder;

/**
 * The URL of a search in one venue or store: the venue and store id go as "venue" and "storeId",
 * the names the Retrofit layer's search uses; an empty one is left out.
 * @hide
 */
@Deprecated
public class SearchURLBuilder extends URLBuilder {

    public String venueUUID;
    public String storeID;

    public SearchURLBuilder(EndpointType endpointType) {
        super(endpointType);
    }

    @Override
    public void onPrepareURL() {
        super.onPrepareURL();
        if (!TextUtils.isEmpty(venueUUID)) {
            parameters.put("venue", venueUUID);
        }
        if (!TextUtils.isEmpty(storeID)) {
            parameters.put("storeId", storeID);
        }
    }
}
