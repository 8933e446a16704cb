/*
 * Anchor point in a named zone, given either as map coordinates x,y or as latitude and longitude.
 * The two static factories each fill one pair, leave the other pair null and set type to the
 * matching constant. The boxed Double and Float fields are what let the unused pair be null.
 */
package com.torreria.search;

/**
 *
 * Point object for Zones. Either MapPoint or GeoPoint
 * x,y OR latitude,longitude
 */
public class AnchorNearbyPoint {

    public static final String POINT_TYPE_GEO = "GeoPoint";
    public static final String POINT_TYPE_MAP = "MapPoint";

    public Double lat;
    public Double lng;
    public String type;
    public String zone;

    public Float x;
    public Float y;

    /**
     * Package-private, so outside callers must use a factory and always get a type that agrees
     * with the filled pair.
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

    public static AnchorNearbyPoint createWithGeoPoint(double latitude, double longitude, String zone) {
        return new AnchorNearbyPoint(latitude, longitude, null, null, POINT_TYPE_GEO, zone);
    }

}
