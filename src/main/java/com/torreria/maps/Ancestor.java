/*
 * Pairs a title with a name and makes it Parcelable so Android can pass it between components.
 * writeToParcel writes title then name, and CREATOR rebuilds the object by reading the two
 * strings.
 */
package com.torreria.maps;

import android.os.Parcel;
import android.os.Parcelable;

public class Ancestor implements Parcelable {
	
	public String title;
	public String name;
	
	
	public Ancestor(String title, String name) {
		this.title = title;
		this.name = name;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(name);
	}
	
	public static final Parcelable.Creator<Ancestor> CREATOR = new Parcelable.Creator<Ancestor>() {
        public Ancestor createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first string read becomes the title.
            // This matches the write order, and swapping either side would exchange the fields.
            return new Ancestor(in.readString(), in.readString());
        }

        public Ancestor[] newArray(int size) {
            return new Ancestor[size];
        }
    };
    
    @Override
    public String toString() {
    	return "[title: " + title + ", name: " + name +"]";
    }
	
}
