package com.torreria.nav;

/** A route or waypoint could not be built, e.g. a waypoint without an id. */
public class RouteException extends Exception {
    public RouteException(String message) {
        super(message);
    }
}
