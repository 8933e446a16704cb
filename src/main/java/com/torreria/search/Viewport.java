package com.torreria.search;

/**
 * A latitude/longitude box to search within. Sent as the "viewport" query parameter in the form
 * "minLat,minLng,maxLat,maxLng".
 */
public class Viewport {
    public final double minLat;
    public final double minLng;
    public final double maxLat;
    public final double maxLng;

    public Viewport(double minLat, double minLng, double maxLat, double maxLng) {
        this.minLat = minLat;
        this.minLng = minLng;
        this.maxLat = maxLat;
        this.maxLng = maxLng;
    }

    @Override
    public String toString() {
        return minLat + "," + minLng + "," + maxLat + "," + maxLng;
    }
}
