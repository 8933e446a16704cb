package com.torreria.products;

import android.text.TextUtils;

import com.torreria.net.EndpointType;
import com.torreria.net.url.URLBuilder;

/**
 * The URL of a product look up (the products go in the POST body); the venue and store id go as
 * "venue" and "storeId", as in the Retrofit layer's look up. An empty one is left out.
 * @hide
 */
@Deprecated
public class LookupURLBuilder extends URLBuilder {

    public String mVenueUUID;
    public String mStoreID;

    public LookupURLBuilder(EndpointType endpointType) {
        super(endpointType);
    }

    @Override
    public void onPrepareURL() {
        super.onPrepareURL();
        if (!TextUtils.isEmpty(mVenueUUID)) {
            parameters.put("venue", mVenueUUID);
        }
        if (!TextUtils.isEmpty(mStoreID)) {
            parameters.put("storeId", mStoreID);
        }
    }
}
