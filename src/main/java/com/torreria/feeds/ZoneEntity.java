/*
 * Holds one zone's corners as four latitude/longitude pairs, its display order, default flag,
 * index and a list of images. Both constructors start the image list empty, and since the field is
 * final the list is only added to, never replaced. Unlike PlaceEntity, the Parcel form carries the
 * child images: writeToParcel appends them after the scalar fields with writeList, and the Parcel
 * constructor reads them back using ZoneImageEntity's class loader.
 */
package com.torreria.feeds;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * A zone (floor) of a venue: its four corner coordinates, display order, whether it is the default
 * zone, and its images.
 */
public class ZoneEntity extends BaseEntityWithVenueId {

    public final double point1Latitude;
    public final double point1Longitude;
    public final double point2Latitude;
    public final double point2Longitude;
    public final double point3Latitude;
    public final double point3Longitude;
    public final double point4Latitude;
    public final double point4Longitude;
    public final int displayOrder;
    public final boolean isDefaultZone;
    public final int index;
    public final List<ZoneImageEntity> zoneImages;

    public ZoneEntity(String id, String name, long modifiedDate, long createdDate, String eTag,
                      ServerAction serverAction, String venueId,
                      double point1Latitude, double point1Longitude,
                      double point2Latitude, double point2Longitude,
                      double point3Latitude, double point3Longitude,
                      double point4Latitude, double point4Longitude,
                      int displayOrder, boolean isDefaultZone, int index) {
        // This constructor takes modifiedDate before createdDate, while BaseEntity takes
        // createdDate first, so the two are swapped when passed up.
        super(id, name, createdDate, modifiedDate, eTag, serverAction, venueId);
        this.point1Latitude = point1Latitude;
        this.point1Longitude = point1Longitude;
        this.point2Latitude = point2Latitude;
        this.point2Longitude = point2Longitude;
        this.point3Latitude = point3Latitude;
        this.point3Longitude = point3Longitude;
        this.point4Latitude = point4Latitude;
        this.point4Longitude = point4Longitude;
        this.displayOrder = displayOrder;
        this.isDefaultZone = isDefaultZone;
        this.index = index;
        this.zoneImages = new ArrayList<>();
    }

    /* package */ ZoneEntity() {
        // Builds an empty zone: text null, every number 0, not the default zone, server action
        // NONE.
        this(null, null, 0, 0, null, ServerAction.NONE, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, false, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(point1Latitude);
        dest.writeDouble(point1Longitude);
        dest.writeDouble(point2Latitude);
        dest.writeDouble(point2Longitude);
        dest.writeDouble(point3Latitude);
        dest.writeDouble(point3Longitude);
        dest.writeDouble(point4Latitude);
        dest.writeDouble(point4Longitude);
        dest.writeInt(displayOrder);
        // The boolean goes as a byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(isDefaultZone ? (byte) 1 : (byte) 0);
        dest.writeInt(index);
        // writeList stores each Parcelable image with its class name; it has to stay last so the
        // read order matches.
        dest.writeList(zoneImages);
    }

    protected ZoneEntity(Parcel in) {
        super(in);
        point1Latitude = in.readDouble();
        point1Longitude = in.readDouble();
        point2Latitude = in.readDouble();
        point2Longitude = in.readDouble();
        point3Latitude = in.readDouble();
        point3Longitude = in.readDouble();
        point4Latitude = in.readDouble();
        point4Longitude = in.readDouble();
        displayOrder = in.readInt();
        isDefaultZone = in.readByte() != 0;
        index = in.readInt();
        zoneImages = new ArrayList<>();
        // readList needs ZoneImageEntity's class loader to find its CREATOR; each restored image
        // has no cached file because ZoneImageEntity does not parcel it.
        in.readList(zoneImages, ZoneImageEntity.class.getClassLoader());
    }

    public static final Creator<ZoneEntity> CREATOR = new Creator<ZoneEntity>() {
        @Override
        public ZoneEntity createFromParcel(Parcel source) {
            return new ZoneEntity(source);
        }

        @Override
        public ZoneEntity[] newArray(int size) {
            return new ZoneEntity[size];
        }
    };
}
