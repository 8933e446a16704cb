package com.torreria.maps;

import android.graphics.PointF;

import com.torreria.feeds.ZoneEntity;
import com.torreria.feeds.ZoneImageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A zone (floor) of a venue with its images. Map points are pixels of the zone's DEFAULT5 image;
 * the four corner points of the zone tie its coordinates to those pixels.
 */
public class Zone {
    private final ZoneEntity mEntity;
    private List<ZoneImage> mZoneImages = new ArrayList<>();
    private List<Place> mServices = new ArrayList<>();

    public Zone(ZoneEntity entity) {
        mEntity = entity;
    }

    public ZoneEntity getZoneEntity() {
        return mEntity;
    }

    public String getUUID() {
        return mEntity.id;
    }

    public String getName() {
        return mEntity.name;
    }

    public String getVenueUUID() {
        return mEntity.venueId;
    }

    public int getDisplayOrder() {
        return mEntity.displayOrder;
    }

    public int getIndex() {
        return mEntity.index;
    }

    public boolean isDefaultZone() {
        return mEntity.isDefaultZone;
    }

    public List<ZoneImage> getZoneImages() {
        return mZoneImages;
    }

    public void setZoneImages(List<ZoneImage> zoneImages) {
        mZoneImages = zoneImages != null ? zoneImages : new ArrayList<>();
    }

    public List<Place> getServices() {
        return mServices;
    }

    public void setServices(List<Place> services) {
        mServices = services != null ? services : new ArrayList<>();
    }

    /** The image the map is drawn from: the DEFAULT5 one, else the first. */
    public ZoneImage getMapImage() {
        for (ZoneImage image : mZoneImages) {
            if (image.getImageType() == ZoneImageEntity.ImageType.DEFAULT5) {
                return image;
            }
        }
        return mZoneImages.isEmpty() ? null : mZoneImages.get(0);
    }

    /**
     * The map location (pixel of the map image, with the zone and venue) of a latitude and longitude, by the affine map that
     * takes corner points 1, 2 and 4 of the zone to their pixels. Null when the zone has no image.
     */
    public PILocation getXYOfLatLon(double lat, double lon) {
        ZoneImage image = getMapImage();
        if (image == null) {
            return null;
        }
        ZoneImageEntity im = image.getZoneImageEntity();
        ZoneEntity z = mEntity;
        // vectors from point 1 to points 2 and 4, in (lon, lat) and in pixels
        double ax = z.point2Longitude - z.point1Longitude, ay = z.point2Latitude - z.point1Latitude;
        double bx = z.point4Longitude - z.point1Longitude, by = z.point4Latitude - z.point1Latitude;
        double det = ax * by - ay * bx;
        if (det == 0) {
            return null;
        }
        double dx = lon - z.point1Longitude, dy = lat - z.point1Latitude;
        double u = (dx * by - dy * bx) / det;
        double v = (ax * dy - ay * dx) / det;
        float x = (float) (im.point1PixelX + u * (im.point2PixelX - im.point1PixelX) + v * (im.point4PixelX - im.point1PixelX));
        float y = (float) (im.point1PixelY + u * (im.point2PixelY - im.point1PixelY) + v * (im.point4PixelY - im.point1PixelY));
        return new PILocation.Builder().venue(z.venueId).zone(z.id).x(x).y(y).lat(lat).lng(lon).build();
    }

    @Override
    public String toString() {
        return "Zone{" + mEntity.id + ", " + mEntity.name + '}';
    }
}
