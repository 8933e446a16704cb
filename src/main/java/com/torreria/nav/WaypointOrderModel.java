package com.torreria.nav;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The waypoint ordering service's reply: the start, the waypoints in the order to visit them, and
 * the end when one was given.
 */
public class WaypointOrderModel {
    BaseRouteWaypoint start;
    List<BaseRouteWaypoint> waypoints = new ArrayList<>();
    BaseRouteWaypoint end;

    public BaseRouteWaypoint getStart() {
        return start;
    }

    public List<BaseRouteWaypoint> getWaypoints() {
        return waypoints != null ? Collections.unmodifiableList(waypoints) : Collections.<BaseRouteWaypoint>emptyList();
    }

    public BaseRouteWaypoint getEnd() {
        return end;
    }
}
