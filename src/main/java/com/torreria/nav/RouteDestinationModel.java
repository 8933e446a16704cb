package com.torreria.nav;

import com.google.gson.annotations.SerializedName;
import com.torreria.maps.IRouteWaypoint;
import com.torreria.maps.PILocation;

import java.util.Objects;

/**
 * A leg's destination as the routing service returns it: where it is, on which side, and the
 * waypoint it stands for (as sent). {@link Route} sets {@link #waypoint}, the caller's own object.
 */
class RouteDestinationModel {
    PILocation location;
    RouteDestination.OrientationType orientation;
    @SerializedName("waypoint")
    BaseRouteWaypoint routeWaypoint;
    transient IRouteWaypoint waypoint;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RouteDestinationModel)) return false;
        RouteDestinationModel other = (RouteDestinationModel) o;
        return orientation == other.orientation && Objects.equals(routeWaypoint, other.routeWaypoint);
    }

    @Override
    public int hashCode() {
        return Objects.hash(orientation, routeWaypoint);
    }
}
