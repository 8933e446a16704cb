/*
 * Pairs an image URL with a size category and moves it across Android Parcels. A search-result
 * Image can be converted by mapping its type onto this class's enum. writeToParcel and CREATOR
 * must keep the same field order: type name first, then URL.
 */
package com.torreria.products;

import android.os.Parcel;
import android.os.Parcelable;

import com.torreria.search.Image;

/**
 * Class associating an image URL with a PIImageInfoType
 */
public class ImageInfo implements Parcelable {

    public enum PIProductsImageInfoType {
        unknown, thumbnail, large, full;

        /**
         * Matches against each constant's name and returns null when nothing matches, including
         * for null input, since equals(null) is false.
         */
        public static PIProductsImageInfoType byString(String value) {
            for (PIProductsImageInfoType type : PIProductsImageInfoType.values()) {
                if (type.toString().equals(value)) {
                    return type;
                }
            }
            return null;
        }
    }

    public PIProductsImageInfoType type;
    public String url;

    public ImageInfo(final PIProductsImageInfoType type, final String url) {
        this.type = type;
        this.url = url;
    }

    public ImageInfo(final Image imageInfo) {
        type = fromPIImageInfoType(imageInfo.type);
        url = imageInfo.url;
    }

    /**
     * full, large and thumbnail map to their namesakes, and any other search type falls to
     * unknown.
     */
    public PIProductsImageInfoType fromPIImageInfoType(final Image.PIImageInfoType type) {
        switch (type) {
            case full:
                return PIProductsImageInfoType.full;
            case large:
                return PIProductsImageInfoType.large;
            case thumbnail:
                return PIProductsImageInfoType.thumbnail;
            default:
                return PIProductsImageInfoType.unknown;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Enum toString gives the constant name, which byString reads back on the receiving side.
        dest.writeString(type.toString());
        dest.writeString(url);
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {

        @Override
        public ImageInfo createFromParcel(final Parcel in) {
            // Fields are read in the order writeToParcel wrote them; an unrecognised name yields a
            // null type.
            PIProductsImageInfoType type = PIProductsImageInfoType.byString(in.readString());
            String url = in.readString();
            return new ImageInfo(type, url);
        }

        @Override
        public ImageInfo[] newArray(final int size) {
            return new ImageInfo[size];
        }

    };

    @Override
    public String toString() {
        return "[type: " + type + ", url: " + url + "]";
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ImageInfo)) return false;
        final ImageInfo other = (ImageInfo) o;
        // Type is compared by identity, which suffices for enum constants; the URL is compared by
        // content.
        return other.type == type && other.url.equals(url);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, with a null field contributing 0.
        int result = type == null ? 0 : type.hashCode();
        result = 31 * result + (url == null ? 0 : url.hashCode());
        return result;
    }
}
