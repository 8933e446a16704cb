package com.torreria.nav;

import com.torreria.maps.PILocation;

/** One turn-by-turn instruction of a route leg: its text, where it applies and its length. */
public class RouteDirection {
    public String instruction;
    public PILocation location;
    public double distance;
    public int time;

    public String getInstruction() {
        return instruction;
    }

    public PILocation getLocation() {
        return location;
    }

    public double getDistance() {
        return distance;
    }

    public int getTime() {
        return time;
    }
}
