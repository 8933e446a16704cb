package com.torreria.nav;

/** Something with a walking time (seconds) and distance (meters): a route or one of its legs. */
public interface RouteTimeDistance {
    int getTime();

    double getDistance();
}
