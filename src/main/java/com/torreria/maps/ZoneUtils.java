package com.torreria.maps;

import com.torreria.feeds.ZoneEntity;

/** Geometry helpers for zones: ground distances and the zone map's rotation against north. */
public final class ZoneUtils {

    private static final double EARTH_RADIUS_METERS = 6_371_000d;
    private static final double FEET_PER_METER = 3.28084d;

    private ZoneUtils() {
    }

    /** A distance in meters and in feet. */
    public static final class CalculatedDistance {
        public final double meters;
        public final double feet;

        CalculatedDistance(double meters) {
            this.meters = meters;
            this.feet = meters * FEET_PER_METER;
        }
    }

    /** Great-circle (haversine) distance between two latitude/longitude points. */
    public static CalculatedDistance calculateDistance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return new CalculatedDistance(2 * EARTH_RADIUS_METERS * Math.asin(Math.sqrt(a)));
    }

    /**
     * The heading on the zone's map for a true (compass) heading: the map's "up" runs from corner 4
     * (bottom left) to corner 1 (top left), so its bearing is taken off. Result in [0, 360). A
     * null zone leaves the heading as it is.
     */
    public static double zoneHeadingForTrueHeading(Zone zone, double trueHeading) {
        if (zone == null) {
            return normalize(trueHeading);
        }
        ZoneEntity z = zone.getZoneEntity();
        return normalize(trueHeading - bearing(z.point4Latitude, z.point4Longitude,
                z.point1Latitude, z.point1Longitude));
    }

    /** Initial bearing in degrees from the first point to the second. */
    static double bearing(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dl = Math.toRadians(lng2 - lng1);
        double y = Math.sin(dl) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        return normalize(Math.toDegrees(Math.atan2(y, x)));
    }

    private static double normalize(double degrees) {
        double d = degrees % 360d;
        return d < 0 ? d + 360d : d;
    }
}
