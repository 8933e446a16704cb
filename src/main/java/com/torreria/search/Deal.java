/*
 * Holds one deal from the search service: Gson maps it from JSON (renaming "custData" and
 * "productIds"), and it moves between Android components as a Parcel. It is a search result item
 * of type deal, identified by dealId, and both equality and hashing use only that id. The Parcel
 * constructor and writeToParcel read and write the same fields in the same order. Each date
 * travels as epoch milliseconds, with -1 standing for null. acceptVisitor hands the deal to
 * Visitor.visitDeal.
 */
package com.torreria.search;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.torreria.PIMapDataType;
import com.torreria.internal.utils.StringUtils;
import com.torreria.maps.PILocation;

import java.util.Date;
import java.util.List;

/**
 * POJO class for a deal object received by the search service.
 */
public class Deal implements Parcelable, SearchResultItem {
    public String title;
    public String description;
    public String dealId;
    public List<Image> images;
    public List<PILocation> locations;
    public List<Metadata> metadata;
    @SerializedName("custData")
    public CustomerData customerData;
    public ProductPrice price;
    public boolean automaticallyApplied;
    public List<String> dealType;
    public Date startDate;
    public Date endDate;
    public Date displayStartDate;
    public Date displayEndDate;
    /**
     * Gson fills this list from the JSON key "productIds".
     */
    @SerializedName("productIds")
    public List<String> dealProductIds;
    public List<String> categories;
    public List<String> brands;
    public String barcode;
    public String externalId;
    public List<String> secondaryIds;
    public String value;
    public String link;
    public String htmlContent;
    public String termsAndExclusions;
    public String eventLocation;

    @Override
    public PIMapDataType getType() {
        return PIMapDataType.deal;
    }

    @Override
    public String getId() {
        return dealId;
    }

    /**
     * Used by CREATOR; each read must mirror the matching write in writeToParcel, since Parcel
     * reads are positional.
     */
    protected Deal(Parcel in) {

        this.title = in.readString();
        this.description = in.readString();
        this.dealId = in.readString();
        this.images = in.createTypedArrayList(Image.CREATOR);
        this.locations = in.createTypedArrayList(PILocation.CREATOR);
        this.metadata = in.createTypedArrayList(Metadata.CREATOR);
        this.customerData = in.readParcelable(CustomerData.class.getClassLoader());
        this.price = in.readParcelable(ProductPrice.class.getClassLoader());
        // A non-zero byte means true, matching the 1 or 0 written below.
        this.automaticallyApplied = in.readByte() != 0;
        // A null list written with writeStringList reads back as null here, not as an empty list.
        this.dealType = in.createStringArrayList();
        // -1 is the null marker from writeToParcel: a null startDate is written as -1 and comes
        // back null, while 1000 comes back as new Date(1000).
        long longDate = in.readLong();
        this.startDate = longDate == -1 ? null : new Date(longDate);
        longDate = in.readLong();
        this.endDate = longDate == -1 ? null : new Date(longDate);
        longDate = in.readLong();
        this.displayStartDate = longDate == -1 ? null : new Date(longDate);
        longDate = in.readLong();
        this.displayEndDate = longDate == -1 ? null : new Date(longDate);
        this.dealProductIds = in.createStringArrayList();
        this.categories = in.createStringArrayList();
        this.brands = in.createStringArrayList();
        this.barcode = in.readString();
        this.externalId = in.readString();
        this.secondaryIds = in.createStringArrayList();
        this.value = in.readString();
        this.link = in.readString();
        this.htmlContent = in.readString();
        this.termsAndExclusions = in.readString();
        this.eventLocation = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.dealId);
        // Typed lists need Image, PILocation and Metadata to be parcelable; their order must match
        // the reads in the constructor.
        dest.writeTypedList(images);
        dest.writeTypedList(locations);
        dest.writeTypedList(metadata);
        // Flag 0 passes no write flags on to the nested parcelables.
        dest.writeParcelable(this.customerData, 0);
        dest.writeParcelable(this.price, 0);
        dest.writeByte((byte) (automaticallyApplied ? 1 : 0));
        dest.writeStringList(dealType);
        // getTime gives milliseconds since the epoch; a null date is written as -1 so the reader
        // can restore null.
        dest.writeLong(startDate != null ? startDate.getTime() : -1);
        dest.writeLong(endDate != null ? endDate.getTime() : -1);
        dest.writeLong(displayStartDate != null ? displayStartDate.getTime() : -1);
        dest.writeLong(displayEndDate != null ? displayEndDate.getTime() : -1);
        dest.writeStringList(dealProductIds);
        dest.writeStringList(categories);
        dest.writeStringList(brands);
        dest.writeString(barcode);
        dest.writeString(externalId);
        dest.writeStringList(secondaryIds);
        dest.writeString(value);
        dest.writeString(link);
        dest.writeString(htmlContent);
        dest.writeString(termsAndExclusions);
        dest.writeString(eventLocation);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Deal> CREATOR = new Parcelable.Creator<Deal>() {
        @Override
        public Deal createFromParcel(Parcel in) {
            return new Deal(in);
        }

        @Override
        public Deal[] newArray(int size) {
            return new Deal[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if(o == this) return true;
        if(!(o instanceof Deal)) return false;
        Deal d = (Deal) o;
        // TextUtils.equals treats two null ids as equal, so deals that both lack dealId compare
        // equal.
        return TextUtils.equals(this.dealId, d.dealId);
    }

    @Override
    public int hashCode() {
        // Matches equals: only dealId counts, and a null id hashes to 0.
        return this.dealId != null ? this.dealId.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Debug text covers title, description, images, locations, metadata, customerData and
        // price; dates, ids and the other fields are left out.
        StringBuilder b = new StringBuilder();
        StringUtils.appendIfNotNull(b, "title", title);
        StringUtils.appendIfNotNull(b, "description", description);
        if (images != null) {
            for (Image i : images) {
                b.append(" ~ Image ~");
                b.append(i.toString());
            }
        }
        if (locations != null) {
            for (PILocation l : locations) {
                b.append(" ~ Location ~");
                b.append(l.toString());
            }
        }
        if (metadata != null) {
            for (Metadata m : metadata) {
                b.append(" ~ Metadata ~");
                b.append(m.toString());
            }
        }
        if (customerData != null)
            b.append(customerData.toString());
        StringUtils.appendIfNotNull(b, "price", price);
        return b.toString();
    }

    @Override
    public void acceptVisitor(Visitor visitor) {
        // Double dispatch: the visitor gets the deal-specific callback without an instanceof check
        // on the caller's side.
        visitor.visitDeal(this);
    }
}
