/*
 * Holds one image record for a place: a place id that can be reassigned after construction, plus a
 * fixed type and url. It can be copied field by field and sent through an Android Parcel, where
 * the three strings are written and read back in the same order.
 */
package com.torreria.feeds;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity representing a place image
 */
public class PlaceImageEntity implements Parcelable {

    /**
     * The only non-final field, so the owning place can be set after the image has been built.
     */
    private String placeId;
    public final String type;
    public final String url;

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(final String placeId) {
        this.placeId = placeId;
    }

    public PlaceImageEntity(final String placeId, final String type, final String url) {
        this.placeId = placeId;
        this.type = type;
        this.url = url;
    }

    public PlaceImageEntity(final PlaceImageEntity copy) {
        this.placeId = copy.placeId;
        this.type = copy.type;
        this.url = copy.url;
    }

    @Override
    public String toString() {
        return "PlaceImageEntity{" +
                ", placeId='" + placeId + '\'' +
                ", type='" + type + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.placeId);
        dest.writeString(this.type);
        dest.writeString(this.url);
    }

    /**
     * Reads placeId, type and url in exactly the order writeToParcel wrote them; changing either
     * side alone would shift every value into the wrong field.
     */
    protected PlaceImageEntity(final Parcel in) {
        this.placeId = in.readString();
        this.type = in.readString();
        this.url = in.readString();
    }

    public static final Creator<PlaceImageEntity> CREATOR = new Creator<PlaceImageEntity>() {
        @Override
        public PlaceImageEntity createFromParcel(final Parcel source) {
            return new PlaceImageEntity(source);
        }

        @Override
        public PlaceImageEntity[] newArray(final int size) {
            return new PlaceImageEntity[size];
        }
    };
}
