/*
 * Department search result that can be passed between Android components as a Parcel and read from
 * JSON, where the key "id" fills departmentId. Identity is the id alone: equals and hashCode
 * ignore title, images, locations and metadata. toString flattens the title and every list entry
 * into one line, and acceptVisitor hands the object to the visitor's department callback.
 */
package com.torreria.search;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.torreria.PIMapDataType;
import com.torreria.internal.utils.StringUtils;
import com.torreria.maps.PILocation;

import java.util.List;

public class Department implements Parcelable, SearchResultItem {

    public static final Parcelable.Creator<Department> CREATOR = new Parcelable.Creator<Department>() {
        public Department createFromParcel(Parcel in) {
            return new Department(in);
        }

        public Department[] newArray(int size) {
            return new Department[size];
        }
    };

    @SerializedName(value = "id") public String departmentId;
    public final String title;
    public final List<Image> images;
    public List<PILocation> locations;
    public List<Metadata> metadata;

    @Override
    public PIMapDataType getType() {
        return PIMapDataType.department;
    }

    @Override
    public String getId() {
        return departmentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor exactly: title, images, locations, metadata,
     * then the id last. Changing one side alone shifts every later read onto the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(images);
        dest.writeTypedList(locations);
        dest.writeTypedList(metadata);
        dest.writeString(departmentId);
    }

    private Department(Parcel in) {
        title = in.readString();
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        images = in.createTypedArrayList(Image.CREATOR);
        locations = in.createTypedArrayList(PILocation.CREATOR);
        metadata = in.createTypedArrayList(Metadata.CREATOR);
        departmentId = in.readString();
    }

    @Override
    public int hashCode() {
        return (departmentId != null) ? departmentId.hashCode() : 0;
    }

    /**
     * TextUtils.equals treats two null ids as equal, so two departments that both lack an id
     * compare equal and both hash to 0.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof Department) {
            Department d2 = (Department)obj;
            return TextUtils.equals(departmentId, d2.departmentId);
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        StringUtils.appendIfNotNull(s, "title", title);

        // Null lists are skipped, and each entry gets its own separator. One image and two
        // locations give one " ~ Image ~" segment and two " ~ Location ~" segments after the
        // title.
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

    @Override
    public void acceptVisitor(Visitor visitor) {
        visitor.visitDepartment(this);
    }

}
