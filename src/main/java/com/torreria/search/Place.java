/*
 * Place search result carrying a title, description, images, locations and metadata. It is
 * parcelled for passing between Android components and read from JSON with the key "id" filling
 * placeId. The id alone drives equals and hashCode, and getWaypoint builds a route waypoint from
 * it as a place uuid. acceptVisitor dispatches to the visitor's place callback.
 */
package com.torreria.search;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.torreria.PIMapDataType;
import com.torreria.internal.utils.StringUtils;
import com.torreria.maps.IRouteWaypoint;
import com.torreria.maps.PILocation;
import com.torreria.nav.RouteException;
import com.torreria.nav.RouteWaypoint;

import java.util.List;

public class Place implements IRouteWaypoint, SearchResultItem {

    public static final Parcelable.Creator<Place> CREATOR = new Parcelable.Creator<Place>() {
        public Place createFromParcel(Parcel in) {
            return new Place(in);
        }

        public Place[] newArray(int size) {
            return new Place[size];
        }
    };

    @SerializedName(value = "id") public final String placeId;
    public final String title;
    public final String description;
    public final List<Image> images;
    public final List<PILocation> locations;
    public final List<Metadata> metadata;

    @Override
    public PIMapDataType getType() {
        return PIMapDataType.place;
    }

    @Override
    public String getId() {
        return placeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is title, description, images, locations, metadata, then id. The Parcel constructor
     * mirrors it, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeTypedList(images);
        dest.writeTypedList(locations);
        dest.writeTypedList(metadata);
        dest.writeString(placeId);
    }

    private Place(Parcel in) {
        title = in.readString();
        description = in.readString();
        // Lists written as null come back as null; an empty list comes back empty.
        images = in.createTypedArrayList(Image.CREATOR);
        locations = in.createTypedArrayList(PILocation.CREATOR);
        metadata = in.createTypedArrayList(Metadata.CREATOR);
        placeId = in.readString();
    }

    @Override
    public int hashCode() {
        return (placeId != null) ? placeId.hashCode() : 0;
    }

    /**
     * Only ids are compared, with null equal to null, so two places lacking ids are equal and both
     * hash to 0.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof Place) {
            Place p2 = (Place)obj;
            return TextUtils.equals(placeId, p2.placeId);
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        // The description follows the title, then each image, location and metadata entry with its
        // own separator. Null lists add nothing.
        StringBuilder s = new StringBuilder();
        StringUtils.appendIfNotNull(s, "title", title);
        StringUtils.appendIfNotNull(s, "description", description);

        if (images != null) {
            for (Image image : images) {
                s.append(" ~ Image ~");
                s.append(image.toString());
            }
        }

        if (locations != null) {
            for (PILocation location : locations) {
                s.append(" ~ Location ~");
                s.append(location.toString());
            }
        }

        if (metadata != null) {
            for (Metadata m : metadata) {
                s.append(" ~ Metadata ~");
                s.append(m.toString());
            }
        }

        return s.toString();
    }

    /**
     * The place id is used directly as the uuid, with the same builder Gate uses.
     */
    @Override
    public RouteWaypoint getWaypoint() throws RouteException {
        return RouteWaypoint.buildWithPlaceUuid(placeId);
    }

    @Override
    public void acceptVisitor(Visitor visitor) {
        visitor.visitPlace(this);
    }

}
