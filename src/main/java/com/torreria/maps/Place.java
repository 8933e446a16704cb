/*
 * Wraps a PlaceEntity so a searchable place can act as a route waypoint, a map point and a
 * parcelable value, with most getters reading straight from the entity. The images list and a
 * lazily built, upper-cased lookup of the location hierarchy live on the wrapper itself. Parceling
 * writes only the entity, so wrapper state survives a round trip only where it is first pushed
 * into the entity.
 */
package com.torreria.maps;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.torreria.feeds.LocationHierarchyEntity;
import com.torreria.feeds.PlaceEntity;
import com.torreria.feeds.PlaceImageEntity;
import com.torreria.internal.data.BusinessHours;
import com.torreria.nav.RouteException;
import com.torreria.nav.RouteWaypoint;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Searchable location points
 */
public class Place implements IRouteWaypoint {

    public List<PlaceImageEntity> images;
    public List<LocationHierarchyEntity> locationHierarchy;
    /**
     * Cache filled on the first getLocationHierarchyMap call and never rebuilt, so later changes
     * to locationHierarchy are not reflected.
     */
    private HashMap<String, String> locationHierarchyMap;

    public HashMap<String, String> getLocationHierarchyMap() {
        // If locationHierarchy is still null at the first call, an empty map is cached and
        // returned from then on.
        if (locationHierarchyMap == null) {
            locationHierarchyMap = new HashMap<>();
            if (locationHierarchy != null) {
                for (LocationHierarchyEntity locationHierarchyItem : locationHierarchy) {
                    // Keys are upper-cased so lookups with LOCATION_HIERARCHY_NEARBY_KEY or
                    // LOCATION_HIERARCHY_SUPERSTRUCTURE_KEY match regardless of the entity's
                    // casing; each key must be non-null, and keys that collide after upper-casing
                    // keep the last value.
                    locationHierarchyMap.put(locationHierarchyItem.key.toUpperCase(), locationHierarchyItem.value);
                }
            }
        }
        return locationHierarchyMap;
    }

    private PlaceEntity mEntity;
    public static final String LOCATION_HIERARCHY_NEARBY_KEY = "NEARBY";
    public static final String LOCATION_HIERARCHY_SUPERSTRUCTURE_KEY = "SUPERSTRUCTURE";
    public static final String FLAG_SUPERSTRUCTURE = "SUPERSTRUCTURE";
    public static final String FLAG_INSIDE_SECURITY_ZONE = "INSIDE_SECURITY_ZONE";

    public Place(PlaceEntity entity) {
        mEntity = entity;
    }

    // IRouteWaypoint

    @Override
    public RouteWaypoint getWaypoint() throws RouteException {
        // Place and Service entries are routed to by their UUID, while every other type is routed
        // to by a search term made from the name.
        switch (mEntity.placeType) {
            case Place:
            case Service:
                return RouteWaypoint.buildWithPlaceUuid(mEntity.id);
            default:
                return RouteWaypoint.buildWithTerm(mEntity.name);
        }
    }

    public String getUUID() {
        return mEntity.id;
    }

    /**
     * Returns the UUID of the zone in which this place is
     */
    public String getZoneUUID() {
        return mEntity.zoneId;
    }

    public String getShortVpu() {
        return mEntity.getShortVpu();
    }

    // Additional access

    public PlaceEntity getEntity() {
        return mEntity;
    }

    public PILocation getLocation() {
        // A new PILocation is built on every call from the entity's pixel coordinates, venue and
        // zone, so changes to the returned object do not affect this Place.
        return new PILocation.Builder()
                .place(mEntity.id)
                .venue(mEntity.venueId)
                .x(mEntity.locationPixelX)
                .y(mEntity.locationPixelY)
                .zone(mEntity.zoneId)
                .build();
    }

    public PointF getMapPoint() {
        return new PointF(mEntity.locationPixelX, mEntity.locationPixelY);
    }

    public List<PlaceImageEntity> getImages() {
        return images;
    }

    /**
     * Both copies are updated because getImages reads only the field, while parceling reads the
     * entity; a Place made by the constructor or CREATOR starts with a null field until this is
     * called.
     */
    public void setImages(List<PlaceImageEntity> images) {
        mEntity.setImages(images);
        this.images = images;
    }

    public String getDescription() {
        return mEntity.description;
    }

    public String getWebsite() {
        return mEntity.websiteUrl;
    }

    public String getPhoneNumber() {
        return mEntity.telephoneNumber;
    }

    public BusinessHours getBusinessHours() {
        return mEntity.getBusinessHours();
    }

    public String[] getKeywords() {
        return mEntity.getKeywords();
    }

    public String getServiceType() {
        return mEntity.serviceType;
    }

    public String getServiceTypeId() {
        return mEntity.serviceTypeId;
    }


    public String getName() {
        return mEntity.name;
    }

    public String getAisleSignage() {
        return mEntity.aisle;
    }

    public String getBaySignage() {
        return mEntity.bay;
    }

    public PlaceEntity.PlaceType getType() {
        return mEntity .placeType;
    }

    public String[] getFlags() {
        return mEntity.getFlags();
    }

    public Map<String, Object> getCustomerData() {
        return mEntity.customerData;
    }

    /**
     * Matching is exact and case-sensitive, so with flags {"SUPERSTRUCTURE"} FLAG_SUPERSTRUCTURE
     * gives true but "superstructure" gives false; a null flags array gives false.
     */
    public boolean containsFlag(String placeFlag) {
        if (mEntity.getFlags() == null) {
            return false;
        }
        for (String flag : mEntity.getFlags()) {
            if (flag.equals(placeFlag)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        // Calls getLocation, so each toString builds a fresh PILocation.
        return "Place{" +
                "mEntity=" + mEntity +
                "PILocation=" + getLocation() + "}";
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The images field, when set, is pushed into the entity first, because only the entity is written.
        // Unparceling rebuilds the Place from that entity alone.
        if (images != null) {
            mEntity.setImages(images);
        }
        mEntity.writeToParcel(out, flags);
    }

    public static final Parcelable.Creator<Place> CREATOR = new Parcelable.Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            // Only the entity is read back, so the images field of the new Place starts null.
            return new Place(new PlaceEntity(in));
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };


}
