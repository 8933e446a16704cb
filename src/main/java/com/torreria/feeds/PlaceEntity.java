/*
 * Models a venue place as final feed fields plus mutable extras: keywords, flags, business hours,
 * customer data, images and location hierarchy. Both the full and the package-private no-argument
 * constructor start the two child lists empty. updateImages and updateLocationHierarchy copy this
 * place's id onto each child, so they belong after the lists are filled, since they only touch
 * entries present at that moment. Parceling carries only the final fields after the BaseEntity
 * ones; the mutable extras are not written, so a restored place has empty child lists and null
 * extras.
 */
package com.torreria.feeds;

import android.os.Parcel;

import com.torreria.internal.data.BusinessHours;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A place of a venue (a shelf location, service or point of interest) as sent by the places feed
 * and stored in place_entity. Images and location hierarchy arrive nested and are stored in their
 * own tables keyed by the place uuid.
 */
public class PlaceEntity extends BaseEntityWithVenueId {

    public enum PlaceType {
        Place,
        Service,
        Product,
        Department,
        Gate
    }

    public final String description;
    public final String websiteUrl;
    public final String telephoneNumber;
    public final String zoneId;
    public final double latitude;
    public final double longitude;
    public final float locationPixelX;
    public final float locationPixelY;
    public final PlaceType placeType;
    public final String serviceType;
    public final String serviceTypeId;
    public final String pogName;
    public final String aisle;
    public final String bay;
    /**
     * Private with only a getter, so it is set once through a constructor and cannot change
     * afterwards.
     */
    private final String shortVpu;
    /**
     * customerData, keywords, flags and businessHours are set by neither constructor nor
     * writeToParcel, so they start null and do not survive a Parcel round trip.
     */
    public Map<String, Object> customerData;
    public List<PlaceImageEntity> images;
    public List<LocationHierarchyEntity> locationHierarchy;
    private String[] keywords;
    private String[] flags;
    private BusinessHours businessHours;

    public PlaceEntity(String id, String name, String description, String websiteUrl,
                       String telephoneNumber, long modifiedDate, long createdDate, String eTag,
                       ServerAction serverAction, String venueId, String zoneId, double latitude,
                       double longitude, float locationPixelX, float locationPixelY,
                       PlaceType placeType, String serviceType, String serviceTypeId,
                       String pogName, String aisle, String bay, String shortVpu) {
        super(id, name, createdDate, modifiedDate, eTag, serverAction, venueId);
        this.description = description;
        this.websiteUrl = websiteUrl;
        this.telephoneNumber = telephoneNumber;
        this.zoneId = zoneId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.locationPixelX = locationPixelX;
        this.locationPixelY = locationPixelY;
        this.placeType = placeType;
        this.serviceType = serviceType;
        this.serviceTypeId = serviceTypeId;
        this.pogName = pogName;
        this.aisle = aisle;
        this.bay = bay;
        this.shortVpu = shortVpu;
        this.images = new ArrayList<>();
        this.locationHierarchy = new ArrayList<>();
    }

    /* package */ PlaceEntity() {
        // Builds an empty place: text and the place type null, every number 0, server action NONE,
        // child lists empty.
        this(null, null, null, null, null, 0, 0, null, ServerAction.NONE, null, null, 0, 0, 0, 0,
                null, null, null, null, null, null, null);
    }

    public String getShortVpu() {
        return shortVpu;
    }

    public String[] getKeywords() {
        return keywords;
    }

    public void setKeywords(String[] keywords) {
        this.keywords = keywords;
    }

    public String[] getFlags() {
        return flags;
    }

    public void setFlags(String[] flags) {
        this.flags = flags;
    }

    public BusinessHours getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(BusinessHours businessHours) {
        this.businessHours = businessHours;
    }

    /**
     * Replaces the list outright; passing null makes updateImages do nothing instead of failing.
     */
    public void setImages(List<PlaceImageEntity> images) {
        this.images = images;
    }

    /** Stamps this place's uuid on its images, so they can be stored against it. */
    public void updateImages() {
        // Only images in the list now are stamped; images added later keep whatever place id they
        // had.
        if (images != null) {
            for (PlaceImageEntity image : images) {
                image.setPlaceId(id);
            }
        }
    }

    /** Stamps this place's uuid on its location hierarchy entries. */
    public void updateLocationHierarchy() {
        if (locationHierarchy != null) {
            for (LocationHierarchyEntity item : locationHierarchy) {
                item.setPlaceId(id);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Shows only identifying fields; description, coordinates and the mutable extras are left
        // out.
        return "PlaceEntity{id='" + id + "', name='" + name + "', venueId='" + venueId
                + "', zoneId='" + zoneId + "', placeType=" + placeType + ", aisle='" + aisle
                + "', bay='" + bay + "'}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(description);
        dest.writeString(websiteUrl);
        dest.writeString(telephoneNumber);
        dest.writeString(zoneId);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(locationPixelX);
        dest.writeFloat(locationPixelY);
        // placeType goes as its ordinal, -1 for null, matching the read in the Parcel constructor;
        // inserting an enum constant anywhere but the end changes what an ordinal means.
        dest.writeInt(placeType == null ? -1 : placeType.ordinal());
        dest.writeString(serviceType);
        dest.writeString(serviceTypeId);
        dest.writeString(pogName);
        dest.writeString(aisle);
        dest.writeString(bay);
        dest.writeString(shortVpu);
    }

    /**
     * Reads the BaseEntity fields first through super(in), then this class's fields in the same
     * order writeToParcel wrote them.
     */
    public PlaceEntity(Parcel in) {
        super(in);
        description = in.readString();
        websiteUrl = in.readString();
        telephoneNumber = in.readString();
        zoneId = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        locationPixelX = in.readFloat();
        locationPixelY = in.readFloat();
        int type = in.readInt();
        placeType = type == -1 ? null : PlaceType.values()[type];
        serviceType = in.readString();
        serviceTypeId = in.readString();
        pogName = in.readString();
        aisle = in.readString();
        bay = in.readString();
        shortVpu = in.readString();
        // The child lists are not in the parcel, so a restored place starts with none, just like a
        // newly constructed one.
        images = new ArrayList<>();
        locationHierarchy = new ArrayList<>();
    }

    /**
     * Lets Android rebuild a PlaceEntity, or an array of them, from a Parcel.
     */
    public static final Creator<PlaceEntity> CREATOR = new Creator<PlaceEntity>() {
        @Override
        public PlaceEntity createFromParcel(Parcel source) {
            return new PlaceEntity(source);
        }

        @Override
        public PlaceEntity[] newArray(int size) {
            return new PlaceEntity[size];
        }
    };
}
