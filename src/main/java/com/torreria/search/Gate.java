/*
 * Gate search result that can be parcelled, read from JSON with the key "id" filling gateId, and
 * used as a routing target. equals and hashCode rest on gateId alone, and getWaypoint turns that
 * same id into a route waypoint through the place-uuid builder. acceptVisitor routes the object to
 * the visitor's gate callback.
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

public class Gate implements IRouteWaypoint, SearchResultItem {

    public static final Parcelable.Creator<Gate> CREATOR = new Parcelable.Creator<Gate>() {
        public Gate createFromParcel(Parcel in) {
            return new Gate(in);
        }

        public Gate[] newArray(int size) {
            return new Gate[size];
        }
    };

    @SerializedName(value = "id") public final String gateId;
    public final String title;
    public final List<Image> images;
    public final List<PILocation> locations;

    @Override
    public PIMapDataType getType() {
        return PIMapDataType.gate;
    }

    @Override
    public String getId() {
        return gateId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields go out as title, images, locations, then id. The Parcel constructor must read them in
     * that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(images);
        dest.writeTypedList(locations);
        dest.writeString(gateId);
    }

    private Gate(Parcel in) {
        title = in.readString();
        images = in.createTypedArrayList(Image.CREATOR);
        locations = in.createTypedArrayList(PILocation.CREATOR);
        gateId = in.readString();
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which matches equals, where TextUtils.equals makes two id-less
        // gates equal.
        return (gateId != null) ? gateId.hashCode() : 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof Gate) {
            Gate g2 = (Gate)obj;
            return TextUtils.equals(gateId, g2.gateId);
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        StringUtils.appendIfNotNull(s, "title", title);

        // There is no metadata list here, so only image and location entries follow the title.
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

        return s.toString();
    }

    /**
     * The id is passed as is; any RouteException can only come from the builder call.
     */
    @Override
    public RouteWaypoint getWaypoint() throws RouteException {
        return RouteWaypoint.buildWithPlaceUuid(gateId);
    }

    @Override
    public void acceptVisitor(Visitor visitor) {
        visitor.visitGate(this);
    }

}
