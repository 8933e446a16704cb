/*
 * Gson model for a related-products response, nested as resonance, then a list of schemes, then
 * items whose id comes from the JSON key "ID". The fields are filled by deserialization and read
 * through getters.
 */
package com.velnerix.bbm.app.net.model.relatedproducts;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CertonaRelatedProductsResult {

    @SerializedName("resonance")
    private Resonance resonance;

    /**
     * Package-private, so the EAN mapper in this package can reach the scheme list. It reads
     * through resonance without a null check.
     */
    List<Scheme> getSchemes(){
        return resonance.getSchemes();
    }

    public static class Resonance {
        @SerializedName("schemes")
        private List<Scheme> schemes;
        public List<Scheme> getSchemes() {
            return schemes;
        }
    }

    public static class Scheme {
        @SerializedName("items")
        private List<Item> items;
        public List<Item> getItems() {
            return items;
        }
    }

    public static class Item {
        @SerializedName("ID")
        String id;
        public String getId() {
            return id;
        }
    }
}
