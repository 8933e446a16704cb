/*
 * Read-only view over a RouteDestinationModel that exposes its location, orientation type and
 * waypoint. Equality and hashing use both the model and its waypoint.
 */
package com.torreria.nav;

import com.torreria.maps.IRouteWaypoint;
import com.torreria.maps.PILocation;

public class RouteDestination {

		public static enum OrientationType {
		LEFT,
		RIGHT,
		AHEAD,
		SAMEPOINT
	}
	
	RouteDestinationModel model;
	
	RouteDestination(RouteDestinationModel model) {
		this.model = model;
	}
	
	public PILocation getLocation() {
		return model.location;
	}
	
	public OrientationType getOrientationType() {
		return model.orientation;
	}
	
	public IRouteWaypoint getWaypoint() {
		return model.waypoint;
	}
	
	@Override
	public boolean equals(Object object) {
		if (this == object)
			return true;
		
		if (!(object instanceof RouteDestination))
			return false;
		
		RouteDestination other = (RouteDestination)object;
		// Two destinations match only when their models are equal and their waypoints are equal.
		// This model's waypoint must be non-null, since equals is called on it.
		return (model.equals(other.model)) && (model.waypoint.equals(other.model.waypoint));
	}
	
	@Override
	public int hashCode() {
		// Mixes the model hash with the waypoint hash, so objects equal by the rule above hash
		// alike.
		return (31 * model.hashCode()) + model.waypoint.hashCode();
	}
}
