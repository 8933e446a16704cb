package com.torreria.net2;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.torreria.PIContext;
import com.torreria.maps.IRouteWaypoint;
import com.torreria.nav.BaseRouteWaypoint;
import com.torreria.nav.Route;
import com.torreria.nav.RouteException;
import com.torreria.nav.WaypointRouteModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a waypoint routing request. buildRoute() needs the post data of the last build(), so use
 * the same builder instance for both calls.
 */
public class RouteWaypointsBuilder extends RequestBuilder<RouteWaypointsBuilder> {

    private static final String API_VERSION = "v1.5";

    /**
     * Accumulates across calls to either waypoints() overload. The List overload also appends, and
     * neither overload clears earlier entries.
     */
    private List<IRouteWaypoint> waypoints = new ArrayList<>();
    private IRouteWaypoint start;
    private IRouteWaypoint end;
    private String venue;
    private String storeId;
    private Boolean preserveOrder;
    private Boolean splitLegsOnTransportType;
    private String weighting;
    private RouteWaypointsPOSTData postData;

    RouteWaypointsBuilder(PointInsideRESTAPI restAPI, PIContext piContext) {
        super(restAPI, piContext);
    }

    /**
     * Sets multiple waypoints.
     *
     * @param waypoints The waypoints to be added to this route
     */
    public RouteWaypointsBuilder waypoints(List<? extends IRouteWaypoint> waypoints) {
        if (waypoints != null) {
            this.waypoints.addAll(waypoints);
        }
        return this;
    }

    /**
     * Adds multiple waypoints to this route. This can be called multiple times. If any waypoints
     * have already been added, the new waypoints will be added to the end of the current list. If
     * you wish to set the full list of waypoints all at once, use
     * {@link RouteWaypointsBuilder#waypoints(List)}.
     *
     * @param waypoints The waypoints to be added to this route
     */
    public RouteWaypointsBuilder waypoints(IRouteWaypoint... waypoints) {
        if (waypoints != null) {
            this.waypoints.addAll(Arrays.asList(waypoints));
        }
        return this;
    }

    /**
     * Sets the starting waypoint of the route.
     *
     * @param start The starting waypoint
     */
    public RouteWaypointsBuilder start(IRouteWaypoint start) {
        this.start = start;
        return this;
    }

    /**
     * Sets the destination (end) waypoint of the route.
     *
     * @param end The ending waypoint
     */
    public RouteWaypointsBuilder end(IRouteWaypoint end) {
        this.end = end;
        return this;
    }

    /**
     * Sets the venue ID.
     *
     * <p>You must specify either this or {@link RouteWaypointsBuilder#storeId(String)}.</p>
     *
     * @param venue The venue containing the route
     */
    public RouteWaypointsBuilder venue(String venue) {
        this.venue = venue;
        return this;
    }

    /**
     * Sets the store ID.
     *
     * <p>You must specify either this or {@link RouteWaypointsBuilder#venue(String)}.</p>
     *
     * @param storeId The store containing the route
     */
    public RouteWaypointsBuilder storeId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    /**
     * Sets whether or not the given waypoint order should be preserved and thus the waypoints
     * should not be optimized for the shortest path.
     *
     * @param preserveOrder {@code true} to preserve the provided order.
     */
    public RouteWaypointsBuilder preserveOrder(Boolean preserveOrder) {
        this.preserveOrder = preserveOrder;
        return this;
    }

    /**
     * Sets whether or not any leg of the route that consists of different transport types should
     * be split into multiple legs.
     *
     * @param splitLegsOnTransportType {@code true} to split legs based on transport type
     */
    public RouteWaypointsBuilder splitLegsOnTransportType(Boolean splitLegsOnTransportType) {
        this.splitLegsOnTransportType = splitLegsOnTransportType;
        return this;
    }

    /**
     * Sets the weighting to use for optimization.
     *
     * @param weighting The weighting sent with the request
     */
    public RouteWaypointsBuilder weighting(String weighting) {
        this.weighting = weighting;
        return this;
    }

    /**
     * Builds the network call.
     *
     * @throws RouteException if packing route fails
     */
    public PICall<WaypointRouteModel> build(Context context) throws RouteException {
        super.buildQueryParams(context);

        // Checks run in this order: a missing venue and storeId is reported before empty
        // waypoints, and empty waypoints before a missing start. end is optional.
        if (venue == null && storeId == null) {
            throw new IllegalStateException("Must set the venue or storeId before calling build().");
        } else if (waypoints.isEmpty()) {
            throw new IllegalStateException("Must set waypoints before calling build().");
        } else if (start == null) {
            throw new IllegalStateException("Must set the start waypoint before calling build().");
        }

        // When both venue and storeId are set, both are sent. A null venue, storeId, preserveOrder
        // or weighting is left out.
        putQueryParam("venue", venue);
        putQueryParam("storeId", storeId);
        putQueryParam("preserveOrder", preserveOrder);
        putQueryParam("weighting", weighting);
        // legSplit is sent only when the flag is true. Null and false add nothing.
        if (splitLegsOnTransportType != null && splitLegsOnTransportType) {
            putQueryParam("legSplit", "TransportType");
        }

        // Replaced on each build(), so buildRoute() always uses the most recent post data.
        postData = new RouteWaypointsPOSTData(
                waypoints,
                start,
                end
        );
        // Logs the full JSON body on every build.
        Log.d("RouteWaypointsBuilder", new Gson().toJson(postData));

        return new PICall<>(getRESTAPI().routeWaypoints(
                API_VERSION,
                getQueryParams(),
                postData
        ));
    }

    /**
     * Builds a {@link Route} from the response of the call returned by {@link #build(Context)}.
     *
     * @param apiResponse The response of a call from {@link #build(Context)}.
     * @throws IllegalStateException if {@link #build(Context)} has not been called
     */
    public Route buildRoute(WaypointRouteModel apiResponse) throws RouteException {
        // buildRoute() depends on the post data, so build() must have completed first.
        if (postData == null) {
            throw new IllegalStateException("You must call build() first.");
        }

        return new Route(
                apiResponse,
                postData.getRouteWaypointMap()
        );
    }

    @Override
    protected RouteWaypointsBuilder getThis() {
        return this;
    }

    /**
     * Body of the routing request. It holds the converted waypoints, not the caller's objects.
     */
    static class RouteWaypointsPOSTData {

        private List<BaseRouteWaypoint> waypoints = new ArrayList<>();
        private BaseRouteWaypoint start;
        private BaseRouteWaypoint end;
        // The caller's waypoints, kept out of the JSON, for getRouteWaypointMap().
        private final transient List<IRouteWaypoint> sourceWaypoints;
        private final transient IRouteWaypoint sourceStart;
        private final transient IRouteWaypoint sourceEnd;

        RouteWaypointsPOSTData(List<IRouteWaypoint> waypoints, IRouteWaypoint start, IRouteWaypoint end) throws RouteException {
            this.sourceWaypoints = waypoints;
            this.sourceStart = start;
            this.sourceEnd = end;
            for (IRouteWaypoint waypoint : waypoints) {
                // A null element in the list throws NullPointerException here.
                this.waypoints.add(waypoint.getWaypoint());
            }
            // build() has already checked that start is non-null. end may be null, and this.end is
            // then left unset.
            this.start = start.getWaypoint();
            if (end != null) {
                this.end = end.getWaypoint();
            }
        }

        private Map<BaseRouteWaypoint, IRouteWaypoint> getRouteWaypointMap() throws RouteException {
            // Keyed by getWaypoint(). A later put with an equal key replaces an earlier one, so
            // start replaces a matching waypoint and end replaces both.
            Map<BaseRouteWaypoint, IRouteWaypoint> map = new HashMap<>();

            for (IRouteWaypoint wp : sourceWaypoints) {
                map.put(wp.getWaypoint(), wp);
            }
            map.put(sourceStart.getWaypoint(), sourceStart);
            if (sourceEnd != null) {
                map.put(sourceEnd.getWaypoint(), sourceEnd);
            }

            return map;
        }
    }
}
