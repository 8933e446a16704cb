/*
 * Holds one key/value pair of a location hierarchy and makes it Parcelable. writeToParcel writes
 * key then value, and CREATOR reads them back in that order to rebuild the pair.
 */
package com.torreria.maps;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationHierarchy implements Parcelable {
	
	public String key;
	public String value;
	
	public LocationHierarchy(String key, String value) {
		this.key = key;
		this.value = value;
	}
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(key);
		dest.writeString(value);
	}
	
	public static final Parcelable.Creator<LocationHierarchy> CREATOR = new Parcelable.Creator<LocationHierarchy>() {
        public LocationHierarchy createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the first string read fills key and the
            // second fills value, matching the write order above.
            return new LocationHierarchy(in.readString(), in.readString());
        }

        public LocationHierarchy[] newArray(int size) {
            return new LocationHierarchy[size];
        }
    };
    
    @Override
    public String toString() {
    	// Produces text like "[key: floor, value: 2]", and a null field prints as "null".
    	return "[key: " + key + ", value: " + value +"]";
    }
}
