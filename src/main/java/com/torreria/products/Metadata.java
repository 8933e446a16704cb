/*
 * Holds a type and data string pair that moves across Android Parcels. Instances come only from
 * CREATOR, which reads the two strings in the order writeToParcel writes them.
 */
package com.torreria.products;

import android.os.Parcel;
import android.os.Parcelable;

public class Metadata implements Parcelable {

    public String type;
    public String data;

    /**
     * The only constructor, and it is private, so CREATOR is the sole way to create an instance.
     */
    private Metadata(final Parcel in) {
        type = in.readString();
        data = in.readString();
    }

    @Override
    public String toString() {
        return "[type: " + type + ", data: " + data + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(type);
        dest.writeString(data);
    }

    public static final Creator<Metadata> CREATOR = new Creator<Metadata>() {
        public Metadata createFromParcel(final Parcel in) {
            return new Metadata(in);
        }

        public Metadata[] newArray(final int size) {
            return new Metadata[size];
        }
    };
}
