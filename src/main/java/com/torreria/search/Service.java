/*
 * Represents one service returned by search, with its title, description, images, locations,
 * metadata and an identifier that Gson fills from the JSON key "id". It is Parcelable:
 * writeToParcel and the private Parcel constructor must handle the fields in the same order so
 * that CREATOR can rebuild an equal copy. Identity rests only on serviceId, which equals, hashCode
 * and getWaypoint all use. acceptVisitor dispatches the item to the visitor's service-specific
 * method.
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

/**
 * Service information
 */
public class Service implements IRouteWaypoint, SearchResultItem {

    /*
     * Service Title
     */
    public final String title;


    /*
     * Service Description as found in content
     */
    public final String description;


    /*
     * Service Corresponding Images
     */
    public final List<Image> images;


    /*
     * Service Corresponding locations
     */
    public final List<PILocation> locations;


    /*
     * Service Corresponding Meta data
     */
    public final List<Metadata> metadata;


    /*
     * Service Identifier
     */
    @SerializedName("id")
    public final String serviceId;


    @Override
    public PIMapDataType getType() {
        return PIMapDataType.service;
    }

    @Override
    public String getId() {
        return this.serviceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here (title, description, images, locations, metadata, serviceId) must match
     * the read order in the Parcel constructor; reordering one side would feed values into the
     * wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeTypedList(images);
        dest.writeTypedList(locations);
        dest.writeTypedList(metadata);
        dest.writeString(serviceId);
    }

    /**
     * Android looks up this static CREATOR field to rebuild a Service from a Parcel; newArray only
     * allocates an empty typed array of the requested size.
     */
    public static final Parcelable.Creator<Service> CREATOR = new Parcelable.Creator<Service>() {
        @Override public Service createFromParcel(Parcel in) {
            return new Service(in);
        }

        @Override public Service[] newArray(int size) {
            return new Service[size];
        }
    };


    /**
     * Reads fields back in exactly the order writeToParcel wrote them; a list written as null
     * comes back from createTypedArrayList as null rather than empty.
     */
    private Service(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.images = in.createTypedArrayList(Image.CREATOR);
        this.locations = in.createTypedArrayList(PILocation.CREATOR);
        this.metadata = in.createTypedArrayList(Metadata.CREATOR);
        this.serviceId = in.readString();
    }

    /**
     * Hashes only serviceId so it stays consistent with equals; a null id hashes to 0.
     */
    @Override public int hashCode() {
        return serviceId != null ? serviceId.hashCode() : 0;
    }

    @Override public boolean equals(Object obj) {

        if(obj == this){
            return true;
        }

        if(!(obj instanceof Service)){
            return false;
        }

        // Only ids are compared, so two services with the same id but different titles are equal,
        // and TextUtils.equals also treats two null ids as equal.
        return TextUtils.equals(this.serviceId, ((Service) obj).serviceId);

    }


    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();

        StringUtils.appendIfNotNull(sb, "title", title);
        StringUtils.appendIfNotNull(sb, "description", description);

        // Null lists are skipped; each image, location and metadata entry is prefixed with its own
        // marker, so two images add two " ~ Image ~" markers.
        if (images != null) {
            for (com.torreria.search.Image image:images){
                sb.append(" ~ Image ~");
                sb.append(image.toString());
            }
        }

        if (locations != null) {
            for (com.torreria.maps.PILocation loc:locations) {
                sb.append(" ~ Location ~");
                sb.append(loc.toString());
            }
        }

        if (metadata != null) {
            for (Metadata met:metadata){
                sb.append(" ~ Metadata ~");
                sb.append(met.toString());
            }
        }

        return sb.toString();
    }

    @Override public RouteWaypoint getWaypoint() throws RouteException {
        // Any RouteException from building the waypoint propagates to the caller unchanged.
        return RouteWaypoint.buildWithServiceTypeId(serviceId);
    }

    @Override
    public void acceptVisitor(final SearchResultItem.Visitor visitor) {
        // Double dispatch: the visitor gets this object through its service-specific method
        // without a type check.
        visitor.visitService(this);
    }
}
