/*
 * Holds one nearby point in either map form (x, y) or geographic form (lat, lng), with a zone.
 * Each factory fills only its own pair, leaves the other pair null and sets type to the matching
 * constant, so type tells readers which pair is present.
 */
package com.torreria.products;

@Deprecated
public class AnchorNearbyPoint {

    public static final String POINT_TYPE_GEO = "GeoPoint";
    public static final String POINT_TYPE_MAP = "MapPoint";

    public Double lat;
    public Double lng;
    public Float x;
    public Float y;
    public String type;
    public String zone;

    /**
     * Package-private, so outside code goes through the two factories, which keep type consistent
     * with the non-null pair.
     */
    AnchorNearbyPoint(Double lat, Double lng, Float x, Float y, String type, String zone) {
        this.lat = lat;
        this.lng = lng;
        this.type = type;
        this.zone = zone;
        this.x = x;
        this.y = y;
    }

    public static AnchorNearbyPoint createWithMapPoint(float x, float y, String zone) {
        return new AnchorNearbyPoint(null, null, x, y, POINT_TYPE_MAP, zone);
    }

    public static AnchorNearbyPoint createWithGeoPoint(double lat, double lng, String zone) {
        return new AnchorNearbyPoint(lat, lng, null, null, POINT_TYPE_GEO, zone);
    }
}
