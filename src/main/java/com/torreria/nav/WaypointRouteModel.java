package com.torreria.nav;

import java.util.ArrayList;
import java.util.List;

/** The routing service's reply: the total time and distance and the legs, in walking order. */
public class WaypointRouteModel {
    int time;
    double distance;
    List<RouteLegModel> legs = new ArrayList<>();
}
