/*
 * Gson model of a click-and-collect response: a summary object plus a list of per-product entries.
 * Either may be null if absent.
 */
package com.velnerix.bbm.app.net.model.store;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BackendClickAndCollect {

    @SerializedName("summary")
    BackendClickAndCollectSummary summary;
    @SerializedName("products")
    List<BackendClickAndCollectProduct> products;

    public BackendClickAndCollectSummary getSummary() {
        return summary;
    }

    public List<BackendClickAndCollectProduct> getProducts() {
        return products;
    }
}
