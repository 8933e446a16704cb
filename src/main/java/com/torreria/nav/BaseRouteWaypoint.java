package com.torreria.nav;

/**
 * A waypoint as the routing service takes it: exactly one of a place uuid, a product id, a
 * service type id or a search term. Two waypoints naming the same thing are equal.
 */
public class BaseRouteWaypoint {
    protected String placeUuid;
    protected String productId;
    protected String serviceTypeId;
    protected String term;

    public String getPlaceUuid() {
        return placeUuid;
    }

    public String getProductId() {
        return productId;
    }

    public String getServiceTypeId() {
        return serviceTypeId;
    }

    public String getTerm() {
        return term;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BaseRouteWaypoint)) {
            return false;
        }
        BaseRouteWaypoint that = (BaseRouteWaypoint) o;
        return java.util.Objects.equals(placeUuid, that.placeUuid)
                && java.util.Objects.equals(productId, that.productId)
                && java.util.Objects.equals(serviceTypeId, that.serviceTypeId)
                && java.util.Objects.equals(term, that.term);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(placeUuid, productId, serviceTypeId, term);
    }

    @Override
    public String toString() {
        return "Waypoint{placeUuid=" + placeUuid + ", productId=" + productId
                + ", serviceTypeId=" + serviceTypeId + ", term=" + term + '}';
    }
}
