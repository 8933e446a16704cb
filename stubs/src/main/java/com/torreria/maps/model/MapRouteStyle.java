// Stand-in for the in-store map SDK's route style (com.torreria.maps.model.MapRouteStyle, part of
// its native GL map engine, not in the tree): only the line style type a map shape keeps for its
// outline (Shape.Builder.strokeStyle); no caller reads its members.
package com.torreria.maps.model;

public final class MapRouteStyle {

    private MapRouteStyle() {}

    /** How a route or shape outline is drawn by the map engine. */
    public static final class RouteLineStyle {
    }
}
