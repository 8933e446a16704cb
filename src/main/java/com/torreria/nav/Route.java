package com.torreria.nav;

import com.torreria.maps.IRouteWaypoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A route through waypoints: its legs in walking order. Each leg's destination is tied back to the
 * caller's waypoint object through the map from sent waypoint to caller's object.
 */
public class Route implements RouteTimeDistance {

    private final WaypointRouteModel mModel;
    private final List<RouteLeg> mLegs = new ArrayList<>();

    public Route(WaypointRouteModel model, Map<BaseRouteWaypoint, IRouteWaypoint> waypoints) throws RouteException {
        if (model == null) {
            throw new RouteException("No route");
        }
        mModel = model;
        if (model.legs != null) {
            for (RouteLegModel leg : model.legs) {
                if (leg.destination != null && leg.destination.routeWaypoint != null) {
                    leg.destination.waypoint = waypoints.get(leg.destination.routeWaypoint);
                }
                mLegs.add(new RouteLeg(leg));
            }
        }
    }

    @Override
    public int getTime() {
        return mModel.time;
    }

    @Override
    public double getDistance() {
        return mModel.distance;
    }

    public List<RouteLeg> getLegs() {
        return Collections.unmodifiableList(mLegs);
    }
}
