/*
 * Gson-mapped response holding a nested data.attributes object. Each getter walks that path and
 * returns null when data or attributes is absent from the JSON, so callers must handle a null
 * basket or customer id.
 */
package com.velnerix.bbm.app.net.model.token;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class TokenDetailsResponse {

    private class Data {

        @SerializedName("attributes")
        private TokenDetailsResponse.Attributes attributes;
    }

    private class Attributes {

        @SerializedName("basketId")
        private String basketId;
        /**
         * The JSON key profileId is read into customerId, so getCustomerId returns that profile
         * value.
         */
        @SerializedName("profileId")
        private String customerId;
    }

    @SerializedName("data")
    private Data data;

    @Nullable
    public String getBasketId() {
        return data != null && data.attributes != null ? data.attributes.basketId : null;
    }

    @Nullable
    public String getCustomerId() {
        return data != null && data.attributes != null ? data.attributes.customerId : null;
    }
}
