/*
 * Describes one venue: its location, contact details, geofence, active flag and the links and
 * zones attached to it, plus three local files whose presence on disk can be checked. Instances
 * are made through the public constructor, through the Builder, or from a Parcel. The Builder can
 * be seeded from an existing venue, which copy() uses. Parcel writing goes through the base entity
 * first and then this class's fields, and the Parcel constructor must read them back in the same
 * order. updateLinks() pushes this venue's id into every attached link and has to be called again
 * whenever the link list changes.
 */
package com.torreria.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import com.torreria.internal.data.LocalFile;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("PublicField, RedundantFieldInitialization")
public final class VenueEntity
    extends BaseEntity {

    private static final String TAG = VenueEntity.class.getSimpleName();

    /**
     * Parcels store a constant by its ordinal position, so inserting or reordering constants
     * changes which type an ordinal decodes to between a write and its read.
     */
    public enum VenueType {
        MALL,
        AIRPORT,
        BIGBOX,
        HOSPITAL,
        STADIUM,
        CONVENTIONCENTER,
        EVENT,
        CRUISESHIP,
        TRADESHOW,
        AMUSEMENTPARK,
        CORPORATE,
        UNKNOWN
    }

    public final VenueType type;
    public final String address;
    public final String city;
    public final String state;
    public final String zipCode;
    public final String mapCode;
    public final String description;
    public final String storeId;
    public final String phone;
    /**
     * Holds Integer.MIN_VALUE when built through a Builder where it was never set.
     */
    public final int geofence;
    @Deprecated
    public final String email;
    public final String website;
    /**
     * Latitude and longitude are NaN when built through a Builder where they were never set.
     */
    public final double latitude;
    public final double longitude;
    public final boolean isActive;
    /**
     * Final reference, but the list itself can still be changed; its concrete type depends on the
     * path used: LinkedList from the constructors and the default Builder, ArrayList from a
     * Parcel, or whatever list was passed to setLinks.
     */
    public final List<LinkEntity> links;

    /**
     * Integer.MIN_VALUE when built through a Builder where it was never set.
     */
    public final int distance;
    public final List<ZoneEntity> zones;

    /**
     * LocalFile that corresponds to stylesheet
     */
    private LocalFile stylesheetFile;

    /**
     * {@link LocalFile} that corresponds to the icons
     */
    private LocalFile iconsFile;

    /**
     * {@link LocalFile} that corresponds to the objects
     */
    private LocalFile objectsFile;

    /**
     * The three LocalFile references are mutable, sit outside the Parcel format, and are not
     * carried over by the Builder copy, so copies and unparcelled venues start with them null.
     */
    public LocalFile getStylesheetFile() {
        return stylesheetFile;
    }

    public void setStylesheetFile(final LocalFile stylesheetFile) {
        this.stylesheetFile = stylesheetFile;
    }

    public boolean styleSheetFileExists() {
        // False when no file is assigned; otherwise treats the uri field as a filesystem path and
        // asks the disk whether it exists right now, so the answer can change between calls.
        return stylesheetFile != null && (new File(stylesheetFile.uri)).exists();
    }

    public LocalFile getIconsFile() {
        return iconsFile;
    }

    public void setIconsFile(final LocalFile iconsFile) {
        this.iconsFile = iconsFile;
    }

    public boolean iconsFileExists() {
        return iconsFile != null && (new File(iconsFile.uri)).exists();
    }

    public LocalFile getObjectsFile() {
        return objectsFile;
    }

    public void setObjectsFile(final LocalFile objectsFile) {
        this.objectsFile = objectsFile;
    }

    public boolean objectsFileExists() {
        return objectsFile != null && (new File(objectsFile.uri)).exists();
    }

    /**
     * Set venue ids for all links of this venue.
     */
    public void updateLinks() {
        // A null list is skipped, since setLinks accepts any list, including null.
        if (links != null) {
            for (LinkEntity link : links) {
                // Overwrites whatever venue id each link already held, so links moved from another
                // venue are re-parented to this one.
                link.setVenueId(id);
            }
        }
    }

    public VenueEntity(
            final String id,
            final String name,
            final long createdDate,
            final long modifiedDate,
            final String eTag,
            final ServerAction serverAction,
            final VenueType type,
            final String address,
            final String city,
            final String state,
            final String zipCode,
            final String mapCode,
            final String description,
            final String storeId,
            final String phone,
            final int geofence,
            final String email,
            final String website,
            final double latitude,
            final double longitude,
            final int distance,
            final boolean isActive) {

        // Identity and sync metadata go to the base entity, which is written to the parcel ahead
        // of this class's fields.
        super(id, name, createdDate, modifiedDate, eTag, serverAction);

        this.type = type;
        this.address = address;
        this.city = city;
        this.state = state;
        this.zipCode = zipCode;
        this.mapCode = mapCode;
        this.description = description;
        this.storeId = storeId;
        this.phone = phone;
        this.geofence = geofence;
        this.email = email;
        this.website = website;
        this.latitude = latitude;
        this.longitude = longitude;
        this.isActive = isActive;
        this.distance = distance;

        // This path never takes links or zones, so both start empty and mutable.
        this.links = new LinkedList<>();
        this.zones = new LinkedList<>();
    }

    /* package */ VenueEntity() {
        // A venue with every Builder default: null strings and type, geofence and distance at
        // Integer.MIN_VALUE, NaN coordinates, inactive, and empty lists.
        this(new Builder());
    }

    private VenueEntity(final Builder builder) {
        super(builder);
        this.type = builder.type;
        this.address = builder.address;
        this.city = builder.city;
        this.state = builder.state;
        this.zipCode = builder.zipCode;
        this.mapCode = builder.mapCode;
        this.description = builder.description;
        this.storeId = builder.storeId;
        this.phone = builder.phone;
        this.geofence = builder.geofence;
        this.email = builder.email;
        this.website = builder.website;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.isActive = builder.isActive;
        // The list is shared with the builder rather than copied, so later changes through either
        // reference show up in both.
        this.links = builder.links;

        this.distance = builder.distance;
        this.zones = builder.zones;
    }

    /**
     * Creates a copy of the given entity.
     *
     * @param copy The source entity.
     */
    public static VenueEntity copy(final VenueEntity copy) {
        // Only a shallow copy: strings and numbers are duplicated, but links and zones are the
        // same list objects as the source's, and the local file fields are left null.
        return new Builder(copy).build();
    }

    /**
     * Simple builder pattern class for this entity's constructor.
     */
    public static final class Builder
        extends BaseEntity.Builder<Builder> {

        private VenueType type;
        private String address;
        private String city;
        private String state;
        private String zipCode;
        private String mapCode;
        private String description;
        private String storeId;
        private String phone;
        /**
         * Integer.MIN_VALUE and NaN serve as the defaults for unset numeric fields, so a caller
         * can tell them apart from a real 0.
         */
        private int geofence = Integer.MIN_VALUE;
        @Deprecated
        private String email;
        private String website;
        private double latitude = Double.NaN;
        private double longitude = Double.NaN;
        private boolean isActive = false;
        private List<LinkEntity> links;

        private int distance = Integer.MIN_VALUE;
        private List<ZoneEntity> zones;

        /**
         * Fresh empty lists keep toString and updateLinks from meeting null when no lists are set.
         */
        public Builder() {
            this.zones = new LinkedList<>();
            this.links = new LinkedList<>();
        }

        /**
         * Takes over every public field of the source, including its list references, but not the
         * three LocalFile fields.
         */
        public Builder(final VenueEntity copy) {
            super(copy);
            this.address = copy.address;
            this.city = copy.city;
            this.state = copy.state;
            this.zipCode = copy.zipCode;
            this.mapCode = copy.mapCode;
            this.description = copy.description;
            this.storeId = copy.storeId;
            this.phone = copy.phone;
            this.geofence = copy.geofence;
            this.latitude = copy.latitude;
            this.longitude = copy.longitude;
            this.isActive = copy.isActive;
            this.links = copy.links;
            this.type = copy.type;
            this.distance = copy.distance;
            this.zones = copy.zones;
            this.website = copy.website;
            this.email = copy.email;
        }

        public Builder setAddress(final String address) {
            this.address = address;
            return this;
        }

        public Builder setCity(final String city) {
            this.city = city;
            return this;
        }

        public Builder setState(final String state) {
            this.state = state;
            return this;
        }

        public Builder setZipCode(final String zipCode) {
            this.zipCode = zipCode;
            return this;
        }

        public Builder setDistance(final int distance) {
            this.distance = distance;
            return this;
        }

        public Builder setMapCode(final String mapCode) {
            this.mapCode = mapCode;
            return this;
        }

        public Builder setDescription(final String description) {
            this.description = description;
            return this;
        }

        public Builder setStoreId(final String storeId) {
            this.storeId = storeId;
            return this;
        }

        public Builder setPhone(final String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setGeofence(final int geofence) {
            this.geofence = geofence;
            return this;
        }

        public Builder setLatitude(final double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder setLongitude(final double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder setLinks(final List<LinkEntity> links) {
            this.links = links;
            return this;
        }

        /**
         * Sets the same field as setType; whichever is called last wins.
         */
        public Builder setVenueType(final VenueType type) {
            this.type = type;
            return this;
        }

        public Builder setActive(final boolean isActive) {
            this.isActive = isActive;
            return this;
        }

        /**
         * Writes the same field as setVenueType, so either setter can be used.
         */
        public Builder setType(final VenueEntity.VenueType type) {
            this.type = type;
            return this;
        }

        /**
         * Stores the given list itself, so the built venue shares it with the caller.
         */
        public Builder setZones(final List<ZoneEntity> zones) {
            this.zones = zones;
            return this;
        }

        @Deprecated
        public Builder setWebsite(final String website) {
            this.website = website;
            return this;
        }

        @Deprecated
        public Builder setEmail(final String email) {
            this.email = email;
            return this;
        }

        public VenueEntity build() {
            // Reads the builder's current values; the builder can be changed and built again, but
            // the new venue shares list objects with any venue built before.
            return new VenueEntity(this);
        }
    }

    @Override
    public String toString() {
        return "VenueEntity{" +
                "serverAction=" + serverAction +
                ", id='" + id + '\'' +
                ", type=" + type +
                ", modifiedDate=" + modifiedDate +
                ", address='" + address + '\'' +
                ", city='" + city + '\'' +
                ", createdDate=" + createdDate +
                ", state='" + state + '\'' +
                ", eTag='" + eTag + '\'' +
                ", zipCode='" + zipCode + '\'' +
                ", name='" + name + '\'' +
                ", mapCode='" + mapCode + '\'' +
                ", description='" + description + '\'' +
                ", storeId='" + storeId + '\'' +
                ", phone='" + phone + '\'' +
                ", geofence=" + geofence +
                ", email='" + email + '\'' +
                ", website='" + website + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", isActive=" + isActive +
                ", links count=" + links.size() +
                ", distance=" + distance +
                ", zones count=" + zones.size() +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero tells the Parcelable contract that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // A null type is stored as -1, which the Parcel constructor maps back to null; any other
        // value is the enum's ordinal.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.address);
        dest.writeString(this.city);
        dest.writeString(this.state);
        dest.writeString(this.zipCode);
        dest.writeString(this.mapCode);
        dest.writeString(this.description);
        dest.writeString(this.storeId);
        dest.writeString(this.phone);
        dest.writeInt(this.geofence);
        dest.writeString(this.email);
        dest.writeString(this.website);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        // Parcel is written without a boolean call here, so the flag goes out as one byte, 1 or 0.
        dest.writeByte(this.isActive ? (byte) 1 : (byte) 0);
        // writeList records each element's class, so the reader needs a class loader that can
        // resolve LinkEntity and ZoneEntity.
        dest.writeList(this.links);
        dest.writeInt(this.distance);
        dest.writeList(this.zones);
    }

    /**
     * Must read fields in the exact order writeToParcel wrote them, starting with the base entity;
     * a mismatch shifts every later value.
     */
    protected VenueEntity(final Parcel in) {
        super(in);
        int tmpType = in.readInt();
        // Indexes values() with the stored ordinal, so it relies on the enum's order being the
        // same when the parcel is read as when it was written.
        this.type = tmpType == -1 ? null : VenueType.values()[tmpType];
        this.address = in.readString();
        this.city = in.readString();
        this.state = in.readString();
        this.zipCode = in.readString();
        this.mapCode = in.readString();
        this.description = in.readString();
        this.storeId = in.readString();
        this.phone = in.readString();
        this.geofence = in.readInt();
        this.email = in.readString();
        this.website = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.isActive = in.readByte() != 0;
        // The list is created before readList because readList only appends into an existing list.
        this.links = new ArrayList<>();
        in.readList(this.links, LinkEntity.class.getClassLoader());
        this.distance = in.readInt();
        this.zones = new ArrayList<>();
        in.readList(this.zones, ZoneEntity.class.getClassLoader());
    }

    public static final Creator<VenueEntity> CREATOR = new Creator<VenueEntity>() {
        @Override
        public VenueEntity createFromParcel(final Parcel source) {
            return new VenueEntity(source);
        }

        @Override
        public VenueEntity[] newArray(final int size) {
            return new VenueEntity[size];
        }
    };
}
