/*
 * Builds waypoints through four static factories, each of which checks one id and sets only that
 * one. The private constructor means other code can only get a RouteWaypoint from these factories,
 * so it never has zero ids or several.
 */
package com.torreria.nav;

/** Builds the waypoint of a place, product, service type or search term. */
public class RouteWaypoint extends BaseRouteWaypoint {

    private RouteWaypoint() {
    }

    private static String require(String value, String what) throws RouteException {
        // A null, empty or whitespace-only value such as "  " throws, e.g. "A waypoint needs a
        // product id". A value that passes is returned untrimmed, so " 42 " keeps its spaces.
        if (value == null || value.trim().isEmpty()) {
            throw new RouteException("A waypoint needs a " + what);
        }
        return value;
    }

    public static RouteWaypoint buildWithPlaceUuid(String placeUuid) throws RouteException {
        RouteWaypoint waypoint = new RouteWaypoint();
        waypoint.placeUuid = require(placeUuid, "place uuid");
        return waypoint;
    }

    public static RouteWaypoint buildWithProductId(String productId) throws RouteException {
        RouteWaypoint waypoint = new RouteWaypoint();
        waypoint.productId = require(productId, "product id");
        return waypoint;
    }

    public static RouteWaypoint buildWithServiceTypeId(String serviceTypeId) throws RouteException {
        RouteWaypoint waypoint = new RouteWaypoint();
        waypoint.serviceTypeId = require(serviceTypeId, "service type id");
        return waypoint;
    }

    public static RouteWaypoint buildWithTerm(String term) throws RouteException {
        RouteWaypoint waypoint = new RouteWaypoint();
        waypoint.term = require(term, "search term");
        return waypoint;
    }
}
