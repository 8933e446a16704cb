/*
 * A parcelable key and value pair tied to a place id. Only placeId can change after construction,
 * through its setter, while key and value are final. The copy constructor copies all three fields.
 * Parceling writes the fields and reads them back in the same fixed order.
 */
package com.torreria.feeds;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationHierarchyEntity implements Parcelable {
	private String placeId;
	public final String key;
	public final String value;

	public String getPlaceId() {
		return placeId;
	}

	public void setPlaceId(String placeId) {
		this.placeId = placeId;
	}

	public LocationHierarchyEntity(String placeId, String key, String value) {
		this.placeId = placeId;
		this.key = key;
		this.value = value;
	}

	public LocationHierarchyEntity(LocationHierarchyEntity entity) {
		placeId = entity.placeId;
		key = entity.key;
		value = entity.value;
	}

	@Override
	public String toString() {

		return "LocationHierarchyEntity{" +
				", placeId='" + placeId + "\'" +
				", key='" + key + "\'" +
				", value='" + value + "\'" +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The order here, placeId, key and then value, must match the reads in the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(placeId);
		dest.writeString(key);
		dest.writeString(value);
	}

	protected LocationHierarchyEntity(Parcel in) {
		placeId = in.readString();
		key = in.readString();
		value = in.readString();
	}

	/**
	 * Parcelable needs this CREATOR to rebuild the entity from a Parcel; it delegates to the
	 * protected Parcel constructor.
	 */
	public static final Creator<LocationHierarchyEntity> CREATOR = new Creator<LocationHierarchyEntity>() {
		@Override
		public LocationHierarchyEntity createFromParcel(Parcel source) {
			return new LocationHierarchyEntity(source);
		}

		@Override
		public LocationHierarchyEntity[] newArray(int size) {
			return new LocationHierarchyEntity[size];
		}
	};
}
