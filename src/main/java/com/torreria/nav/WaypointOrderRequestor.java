/*
 * Requests a waypoint ordering from the ROUTE_ORDER endpoint. The Builder gathers settings, and
 * the private constructor pairs them with a WaypointOrderURLBuilder and an empty
 * WaypointOrderModel. fetchOrderedWaypoints fills that model through the base fetch and wraps it
 * with mMap.
 */
package com.torreria.nav;

import android.location.Location;

import com.torreria.PIMapsAccessor;
import com.torreria.net.EndpointType;

public class WaypointOrderRequestor extends BaseRouteRequestor<WaypointOrderRequestor.WaypointOrderURLBuilder, WaypointOrderModel> {

	public static final class Builder extends BaseRouteRequestor.Builder<Builder> {
	
        public WaypointOrderRequestor build() throws RouteException {
        	return new WaypointOrderRequestor(this);
        }
	}
	
	static class WaypointOrderURLBuilder extends BaseRouteURLBuilder {

		public WaypointOrderURLBuilder() {
			super(EndpointType.ROUTE_ORDER, null);
		}
		
		@Override
		public void onPrepareURL() {
			// Base parameters go in first, then the current location and proximity data are added.
			super.onPrepareURL();
			
			// add required data waypoint order ranking 
			Location location = PIMapsAccessor.getInstance().getCurrentLocation();
			
			// With no current location, the location parameter is left out and the request still
			// proceeds.
			if (location != null) {
				putLocationInParam(location);
			}
			
			// recommended, add any help in finding the current position
			addProximityDataIfAvailable();
		}
	}
	
	private WaypointOrderRequestor(WaypointOrderRequestor.Builder builder) throws RouteException {
		super(new WaypointOrderURLBuilder(), new WaypointOrderModel(), builder);
	}

    public OrderedWaypoints fetchOrderedWaypoints() throws RouteException {
    	WaypointOrderModel orderModel = fetch();
    	// The fetched model is wrapped together with mMap into the result.
    	return new OrderedWaypoints(orderModel, mMap);
    }
    
    /**
     * Same as calling {@link WaypointOrderRequestor#fetchOrderedWaypoints()}
     * @return The orderedwaypoints
     * @throws RouteException
     */
    public OrderedWaypoints execute() throws RouteException {
        return fetchOrderedWaypoints();
    }
}
