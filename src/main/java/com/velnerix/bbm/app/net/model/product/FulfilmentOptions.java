/*
 * Wraps one home-delivery method that is set once in the constructor. A null argument is stored
 * and returned unchanged.
 */
package com.velnerix.bbm.app.net.model.product;

public class FulfilmentOptions {
    private BackendDeliveryMethod homeDelivery;

    public FulfilmentOptions(BackendDeliveryMethod homeDelivery) {
        this.homeDelivery = homeDelivery;
    }

    public BackendDeliveryMethod getHomeDelivery() {
        return homeDelivery;
    }
}
