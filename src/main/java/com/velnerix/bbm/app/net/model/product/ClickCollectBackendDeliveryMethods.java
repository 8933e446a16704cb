/*
 * Click-and-collect delivery options for a product: next-day and same-day shipping methods, a
 * fulfilment centre and a store-specific flag.
 */
package com.velnerix.bbm.app.net.model.product;

import com.google.gson.annotations.SerializedName;

/**
 * Gson maps the JSON keys shippingMethodNextDay, shippingMethodSameDay, isStoreSpecific and
 * shippingMethodClickAndCollectFulfilmentCenter onto the four fields. The constructor sets the
 * same fields directly. With no setters, the values stay fixed after construction or parsing.
 */
public class ClickCollectBackendDeliveryMethods {    @SerializedName("shippingMethodNextDay")    private ShippingMethodResponse clickCollectNextDay;    @SerializedName("shippingMethodSameDay")    private ShippingMethodResponse clickCollectSameDay;    @SerializedName("isStoreSpecific")    private boolean isStoreSpecific;    @SerializedName("shippingMethodClickAndCollectFulfilmentCenter")    private ClickCollectBackendFulfilmentCenter fulfilmentCenter;    public ClickCollectBackendDeliveryMethods(ShippingMethodResponse clickCollectNextDay, ShippingMethodResponse clickCollectSameDay    , boolean isStoreSpecific, ClickCollectBackendFulfilmentCenter fulfillmentCenter) {        this.clickCollectNextDay = clickCollectNextDay;        this.clickCollectSameDay = clickCollectSameDay;        this.isStoreSpecific = isStoreSpecific;        this.fulfilmentCenter = fulfillmentCenter;    }    public ShippingMethodResponse getClickCollectNextDay() {        return clickCollectNextDay;    }    public ShippingMethodResponse getClickCollectSameDay() {        return clickCollectSameDay;    }    public ClickCollectBackendFulfilmentCenter getFulfilmentCenter() {        return fulfilmentCenter;    }    public boolean isStoreSpecific() {        return isStoreSpecific;    }}
