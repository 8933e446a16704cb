/*
 * Read-only view of one route leg's time, distance, destination and directions, all read from the
 * wrapped RouteLegModel.
 */
package com.torreria.nav;

import java.util.Collections;
import java.util.List;

public class RouteLeg implements RouteTimeDistance {

	
	private RouteLegModel mModel;
	
	RouteLeg(RouteLegModel model)
	{
		mModel = model;
	}
	
	public int getTime() {
		return mModel.time;
	}

	public double getDistance() {
		return mModel.distance;
	}
	
	public RouteDestination getDestination() {
		// Each call builds a new wrapper, or returns null when the leg has no destination.
		return mModel.destination != null ? new RouteDestination(mModel.destination) : null;
	}
	
	public List<RouteDirection> getDirections() {
		// Callers cannot modify the list, but later changes to the model's list still show
		// through.
		return Collections.unmodifiableList(mModel.directions);
	}
}
