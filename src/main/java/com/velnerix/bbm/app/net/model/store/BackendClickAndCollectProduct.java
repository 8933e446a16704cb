/*
 * Gson model of one click-and-collect product, holding its availability, name, collection type and
 * EAN. It can be filled by deserialization or by the constructor.
 */
package com.velnerix.bbm.app.net.model.store;

import com.google.gson.annotations.SerializedName;
import com.velnerix.bbm.app.net.model.product.Availability;

public class BackendClickAndCollectProduct {

    @SerializedName("availability")
    private Availability availability;
    @SerializedName("name")
    private String name;
    @SerializedName("clickAndCollectType")
    private ClickCollectType clickAndCollectType;
    @SerializedName("ean")
    private String ean;

    /**
     * The ean field is not set here, so getEan returns null for objects built with this
     * constructor.
     */
    public BackendClickAndCollectProduct(Availability availability, String name, ClickCollectType clickAndCollectType) {
        this.availability = availability;
        this.name = name;
        this.clickAndCollectType = clickAndCollectType;
    }

    public Availability getAvailability() {
        return availability;
    }

    public String getName() {
        return name;
    }

    public ClickCollectType getClickAndCollectType() {
        return clickAndCollectType;
    }

    public String getEan() {
        return ean;
    }

    /**
     * Maps the JSON strings "NextDay" and "SameDay" to these constants.
     */
    public enum ClickCollectType {
        @SerializedName("NextDay") NEXT_DAY,
        @SerializedName("SameDay") SAME_DAY
    }
}
