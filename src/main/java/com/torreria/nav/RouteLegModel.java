package com.torreria.nav;

import java.util.ArrayList;
import java.util.List;

/** One leg of a route as the routing service returns it. */
class RouteLegModel {
    int time;
    double distance;
    RouteDestinationModel destination;
    List<RouteDirection> directions = new ArrayList<>();
}
