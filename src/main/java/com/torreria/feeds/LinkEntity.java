/*
 * A parcelable link record made of a venue id, a type, a uri and an eTag. Only venueId can change
 * after construction, through its setter, while the other three fields are final. The copy
 * constructor copies all four fields. Parceling writes the fields and reads them back in the same
 * fixed order.
 */
package com.torreria.feeds;

import android.os.Parcel;
import android.os.Parcelable;

public class LinkEntity implements Parcelable {
    private String venueId;
	public final String type;
    public final String uri;
    public final String eTag;

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public LinkEntity(String venueId, String type, String uri, String eTag) {
		this.venueId = venueId;
        this.type = type;
        this.uri = uri;
        this.eTag = eTag;
    }

    public LinkEntity(LinkEntity entity) {
        venueId = entity.venueId;
		type = entity.type;
        uri = entity.uri;
        eTag = entity.eTag;
    }

	@Override
	public String toString() {

		return "LinkEntity{" +
				", venueId='" + venueId + "\'" +
				", type='" + type + "\'" +
                ", uri='" + uri + "\'" +
                ", eTag='" + eTag + "\'" +
                '}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The order here, venueId, type, uri and then eTag, must match the reads in the Parcel
	 * constructor, or values land in the wrong fields.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(venueId);
		dest.writeString(type);
        dest.writeString(uri);
        dest.writeString(eTag);
	}

	protected  LinkEntity(Parcel in) {
		venueId = in.readString();
		type = in.readString();
        uri = in.readString();
        eTag = in.readString();
    }

	/**
	 * Parcelable needs this CREATOR to rebuild a LinkEntity from a Parcel; it delegates to the
	 * protected Parcel constructor.
	 */
	public static final Creator<LinkEntity> CREATOR = new Creator<LinkEntity>() {
		@Override
		public LinkEntity createFromParcel(Parcel source) {
			return new LinkEntity(source);
		}

		@Override
		public LinkEntity[] newArray(int size) {
			return new LinkEntity[size];
		}
	};
}
