/*
 * Free-form pair of strings, type and data, carried with search results and parcelled in that
 * order. The only constructor reads from a Parcel, and with no equals override two instances
 * compare by identity.
 */
package com.torreria.search;

import android.os.Parcel;
import android.os.Parcelable;

public class Metadata implements Parcelable {

    public static final Parcelable.Creator<Metadata> CREATOR = new Parcelable.Creator<Metadata>() {
        public Metadata createFromParcel(Parcel in) {
            return new Metadata(in);
        }

        public Metadata[] newArray(int size) {
            return new Metadata[size];
        }
    };

    public String type;
    public String data;

    private Metadata(Parcel in) {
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
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: type first, then data.
        dest.writeString(type);
        dest.writeString(data);
    }

}
