/*
 * Builds a request that asks the server to order a set of route waypoints inside a venue or store,
 * with an optional weighting. The setters record the waypoints, start and end points, location and
 * weighting, and return the builder for chaining; waypoints accumulate across calls.
 * build(Context) validates the required parts and puts venue, storeId and weighting in the query.
 * It then sends waypoints, start and end together in an OrderWaypointsPOSTData body, wrapped in a
 * PICall.
 */
package com.torreria.net2;

import android.content.Context;

import com.torreria.PIContext;
import com.torreria.maps.IRouteWaypoint;
import com.torreria.nav.WaypointOrderModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderWaypointsBuilder extends RequestBuilder<OrderWaypointsBuilder> {

    private static final String API_VERSION = "v1.5";

    /**
     * Appended to by both waypoints overloads and never cleared, so calling waypoints twice sends
     * both sets in call order.
     */
    private List<IRouteWaypoint> waypoints = new ArrayList<>();
    private IRouteWaypoint start;
    private IRouteWaypoint end;
    private String venue;
    private String storeId;
    private String weighting;

    /* package */ OrderWaypointsBuilder(PointInsideRESTAPI pointInsideRESTAPI, PIContext piContext) {
        super(pointInsideRESTAPI, piContext);
    }

    /**
     * A null list adds nothing and keeps any waypoints already collected.
     */
    public OrderWaypointsBuilder waypoints(List<IRouteWaypoint> waypoints) {
        if (waypoints != null) {
            this.waypoints.addAll(waypoints);
        }
        return this;
    }

    /**
     * A null varargs array is skipped, but null elements inside a non-null array are added as
     * given.
     */
    public OrderWaypointsBuilder waypoints(IRouteWaypoint... waypoints) {
        if (waypoints != null) {
            this.waypoints.addAll(Arrays.asList(waypoints));
        }
        return this;
    }

    public OrderWaypointsBuilder start(IRouteWaypoint start) {
        this.start = start;
        return this;
    }

    public OrderWaypointsBuilder end(IRouteWaypoint end) {
        this.end = end;
        return this;
    }

    public OrderWaypointsBuilder venue(String venue) {
        this.venue = venue;
        return this;
    }

    public OrderWaypointsBuilder storeId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    public OrderWaypointsBuilder weighting(String weighting) {
        this.weighting = weighting;
        return this;
    }

    @Override
    protected OrderWaypointsBuilder getThis() {
        return this;
    }

    public PICall<WaypointOrderModel> build(Context context) {
        super.buildQueryParams(context);
        // The checks run in a fixed order and only the first failure is reported. For example,
        // with no venue, no storeId and no waypoints, the message names venue/storeId, not the
        // waypoints. The end waypoint and the weighting are optional.
        if (venue == null && storeId == null) {
            throw new IllegalStateException("Must set the venue or storeId before calling build().");
        } else if (waypoints.isEmpty()) {
            throw new IllegalStateException("Must set waypoints before calling build().");
        } else if (start == null) {
            throw new IllegalStateException("Must set the start waypoint before calling build().");
        }
        putQueryParam("venue", venue);
        putQueryParam("storeId", storeId);
        putQueryParam("weighting", weighting);
        return new PICall<>(getRESTAPI().orderWaypoints(
                API_VERSION, getQueryParams(), new OrderWaypointsPOSTData(waypoints, start, end)
        ));
    }

    static class OrderWaypointsPOSTData {

        @SuppressWarnings("unused")
        private List<IRouteWaypoint> waypoints;

        @SuppressWarnings("unused")
        private IRouteWaypoint start;

        @SuppressWarnings("unused")
        private IRouteWaypoint end;

        /**
         * Stores references, not copies, so the waypoints list here is the builder's own list.
         */
        OrderWaypointsPOSTData(List<IRouteWaypoint> waypoints, IRouteWaypoint start, IRouteWaypoint end) {
            this.waypoints = waypoints;
            this.start = start;
            this.end = end;
        }
    }
}
