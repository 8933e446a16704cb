/*
 * Pairs a shipping method type string with its ShippingMethodResponse.
 */
package com.velnerix.bbm.app.net.model.product;

/**
 * Both fields are set only in the constructor and have no setters, so an instance keeps the values
 * it was built with.
 */
public class BackendDeliveryMethod {    private ShippingMethodResponse shippingMethod;    private String shippingMethodType;    public BackendDeliveryMethod(String shippingMethodType, ShippingMethodResponse shippingMethod) {        this.shippingMethod = shippingMethod;        this.shippingMethodType = shippingMethodType;    }    public ShippingMethodResponse getShippingMethod() {        return shippingMethod;    }    public String getShippingMethodType() {        return shippingMethodType;    }}
