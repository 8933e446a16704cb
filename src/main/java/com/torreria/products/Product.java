/*
 * Holds one product record, typically filled by Gson from JSON, and copies it into an Android
 * Parcel and back with a fixed, positional field order. Identity for equality and hashing rests
 * only on productId, which also addresses the product when it is turned into a route waypoint.
 * writeToParcel and the private Parcel constructor must stay in step: every field written must be
 * read back in the same position.
 */
package com.torreria.products;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.torreria.internal.utils.StringUtils;
import com.torreria.maps.IRouteWaypoint;
import com.torreria.maps.PILocation;
import com.torreria.nav.RouteException;
import com.torreria.nav.RouteWaypoint;
import com.torreria.search.CustomerData;
import com.torreria.search.Deal;
import com.torreria.search.ProductPrice;

import java.util.List;

/**
 * Class represents a single product, composed of images, locations, metadata, price and UPC.
 */
public class Product implements IRouteWaypoint {
    public String title;
    public String description;
    public List<ImageInfo> images;
    public List<PILocation> locations;
    public List<Metadata> metadata;
    /**
     * Gson fills this field from the JSON key "custData".
     */
    @SerializedName("custData")
    public CustomerData customerData;
    public ProductPrice price;
    public String upc;
    public boolean isBoosted;
    public List<Deal> deals;
    public String productId;
    public String department;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeTypedList(images);
        dest.writeTypedList(locations);
        dest.writeTypedList(metadata);
        // Flag 0 passes no write flags on to the nested parcelables.
        dest.writeParcelable(this.customerData, 0);
        dest.writeParcelable(this.price, 0);
        dest.writeString(this.upc);
        // Stored as a single byte, 1 for true and 0 for false, and read back as "not zero".
        dest.writeByte((byte) (isBoosted ? 1 : 0));
        dest.writeTypedList(deals);
        dest.writeString(productId);
        dest.writeString(department);
    }


    /**
     * Private, so parcels are turned into products only through CREATOR.
     */
    private Product(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.images = in.createTypedArrayList(ImageInfo.CREATOR);
        this.locations = in.createTypedArrayList(PILocation.CREATOR);
        this.metadata = in.createTypedArrayList(Metadata.CREATOR);
        // Each nested parcelable is resolved with its own class's loader, so the right CREATOR is
        // found when the parcel is read.
        this.customerData = in.readParcelable(CustomerData.class.getClassLoader());
        this.price = in.readParcelable(ProductPrice.class.getClassLoader());
        this.upc = in.readString();
        this.isBoosted = in.readByte() != 0;
        this.deals = in.createTypedArrayList(Deal.CREATOR);
        this.productId = in.readString();
        this.department = in.readString();
    }

    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    @Override
    public int hashCode() {
        // Matches equals: only productId counts, and a null id hashes to 0.
        return this.productId != null ? this.productId.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) return true;
        if(!(o instanceof Product)) return false;
        Product p = (Product) o;
        // TextUtils.equals treats two null ids as equal, so two products that both lack productId
        // compare equal.
        return TextUtils.equals(this.productId, p.productId);
    }

    @Override
    public String toString() {
        // Debug text built from non-null fields; deals and department are not included.
        StringBuilder b = new StringBuilder();
        StringUtils.appendIfNotNull(b, "title", title);
        StringUtils.appendIfNotNull(b, "description", description);
        if (images != null) {
            for (ImageInfo i : images) {
                b.append(" ~ ImageInfo ~");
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
        StringUtils.appendIfNotNull(b, "upc", upc);
        StringUtils.appendIfNotNull(b, "productId", productId);
        StringUtils.appendIfNotNull(b, "isBoosted", isBoosted);
        return b.toString();
    }

    @Override
    public RouteWaypoint getWaypoint() throws RouteException {
        // Only productId is passed on; the product's locations play no part in building the
        // waypoint.
        return RouteWaypoint.buildWithProductId(this.productId);
    }

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors.
        return 0;
    }
}
