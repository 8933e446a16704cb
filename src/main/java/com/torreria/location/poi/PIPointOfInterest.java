/*
 * Holds one point of interest: id, type, status, a location and creation and modification dates.
 * It can be filled by Gson, where the JSON key "location" maps to piLocation, by the full
 * constructor, or read back from an Android Parcel. toString gives a short summary that skips null
 * strings and both dates.
 */
package com.torreria.location.poi;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.torreria.internal.utils.StringUtils;
import com.torreria.maps.PILocation;

import java.util.Date;

/**
 * PIPointOfInterest instances represents a point of interest
 */
public class PIPointOfInterest {
    /**
     * Enum of point of interest types
     */
    public enum POIType {
        /**
         * None carries a null name, so its toString returns null rather than "None".
         */
        None(null),
        Beacon("Beacon");
        private final String name;

        private POIType(final String s) {
            name = s;
        }

        public String toString() {
            return name;
        }
    }

    /**
     * Unique id for the POI
     **/
    public String id;

    /**
     * Type of the POI
     **/
    public String type;

    /**
     * Status of the POI
     **/
    public String status;

    /**
     * The location of a asset
     **/
    @SerializedName("location")
    public PILocation piLocation;

    /**
     * the date this POI was created.
     */
    public Date createdDate;

    /**
     * the most recent date this POI was modified.
     */
    public Date modifiedDate;


    public PIPointOfInterest() {
        this.id = null;
        this.type = null;
        this.status = null;
        this.piLocation = null;
        this.createdDate = null;
        this.modifiedDate = null;
    }

    public PIPointOfInterest(String id, String type, String status,
                      PILocation location, Date createdDate, Date modifiedDate) {
        this.id = id;
        this.type = type;
        this.status = status;
        this.piLocation = location;
        this.createdDate = createdDate;
        this.modifiedDate = modifiedDate;
    }


    /**
     * Fields are read in a fixed order: three strings, the location, then two serialized dates.
     * The parcel must have been written in that same order, or values land in the wrong fields.
     */
    protected PIPointOfInterest(Parcel in) {
        id = in.readString();
        type = in.readString();
        status = in.readString();
        // PILocation's class loader is passed so the parcelable can be rebuilt from the parcel.
        piLocation = (PILocation) in.readParcelable(PILocation.class.getClassLoader());
        createdDate = (Date) in.readSerializable();
        modifiedDate = (Date) in.readSerializable();
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        StringUtils.appendIfNotNull(builder, "id", id);
        StringUtils.appendIfNotNull(builder, "type", type);
        StringUtils.appendIfNotNull(builder, "status", status);

        // The location is appended only when present. The dates are never included in the summary.
        if (piLocation != null) {
            builder.append(" ~ Location ~");
            builder.append(piLocation.toString());
        }
        return builder.toString();
    }
}
