/*
 * Maps the ordering service's reply, which names waypoints as they were sent, back to the caller's
 * own waypoint objects through the map from sent waypoint to caller's object. Each lookup relies
 * on BaseRouteWaypoint equality, so a reply waypoint matches when all four of its ids equal those
 * of a sent one.
 */
package com.torreria.nav;

import com.torreria.maps.IRouteWaypoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The caller's waypoints in the order the ordering service gave; unknown ones are left out. */
public class OrderedWaypoints {

    private final IRouteWaypoint mStart;
    private final List<IRouteWaypoint> mWaypoints = new ArrayList<>();
    private final IRouteWaypoint mEnd;

    public OrderedWaypoints(WaypointOrderModel model, Map<BaseRouteWaypoint, IRouteWaypoint> waypoints) {
        // A start that is absent from the reply, or that the map does not hold, comes out as null.
        mStart = model.start != null ? waypoints.get(model.start) : null;
        for (BaseRouteWaypoint w : model.getWaypoints()) {
            IRouteWaypoint waypoint = waypoints.get(w);
            // An unmatched entry is skipped, so this list can be shorter than the reply's list.
            if (waypoint != null) {
                mWaypoints.add(waypoint);
            }
        }
        mEnd = model.end != null ? waypoints.get(model.end) : null;
    }

    public IRouteWaypoint getStart() {
        return mStart;
    }

    public List<IRouteWaypoint> getWaypoints() {
        return Collections.unmodifiableList(mWaypoints);
    }

    public IRouteWaypoint getEnd() {
        return mEnd;
    }
}
