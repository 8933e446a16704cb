package com.torreria.maps;

import com.torreria.nav.RouteException;
import com.torreria.nav.RouteWaypoint;

/** Something a route can go to: a place, service, product or search term. */
public interface IRouteWaypoint {
    RouteWaypoint getWaypoint() throws RouteException;
}
