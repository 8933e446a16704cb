/*
 * Product search result with catalogue details such as price, UPC, deals, a boosted flag and a
 * department, plus customer data read from the JSON key "custData". All its fields are non-final.
 * It parcels every field in a fixed order and rebuilds them in that same order. It compares and
 * hashes by productId only and becomes a route waypoint by product id rather than by place uuid.
 * acceptVisitor dispatches to the visitor's product callback.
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

public class Product implements IRouteWaypoint, SearchResultItem {

    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    public String title;
    public String description;
    public List<Image> images;
    public List<PILocation> locations;
    public List<Metadata> metadata;

    @SerializedName(value = "custData") public CustomerData customerData;
    public ProductPrice price;
    public String upc;
    public boolean isBoosted;
    public List<Deal> deals;

    public String productId;
    public String department;

    @Override
    public PIMapDataType getType() {
        return PIMapDataType.product;
    }

    @Override
    public String getId() {
        return productId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Twelve values are written, and the Parcel constructor reads them back in exactly this order.
     * Adding or moving a field means editing both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeTypedList(images);
        dest.writeTypedList(locations);
        dest.writeTypedList(metadata);
        // writeParcelable records the concrete class name before the content, and a null object is
        // written as a marker that reads back as null.
        dest.writeParcelable(customerData, 0);
        dest.writeParcelable(price, 0);
        dest.writeString(upc);
        // The flag travels as one byte, 1 or 0, and reads back true for any non-zero byte.
        dest.writeByte((byte)(isBoosted ? 1 : 0));
        dest.writeTypedList(deals);
        dest.writeString(productId);
        dest.writeString(department);
    }

    private Product(Parcel in) {
        title = in.readString();
        description = in.readString();
        images = in.createTypedArrayList(Image.CREATOR);
        locations = in.createTypedArrayList(PILocation.CREATOR);
        metadata = in.createTypedArrayList(Metadata.CREATOR);
        // The class loader lets readParcelable instantiate the class named in the stream.
        customerData = in.readParcelable(CustomerData.class.getClassLoader());
        price = in.readParcelable(ProductPrice.class.getClassLoader());
        upc = in.readString();
        isBoosted = in.readByte() != 0;
        deals = in.createTypedArrayList(Deal.CREATOR);
        productId = in.readString();
        department = in.readString();
    }

    @Override
    public int hashCode() {
        return (productId != null) ? productId.hashCode() : 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof Product) {
            Product p2 = (Product)obj;
            // Null productIds compare equal, so id-less products are equal and all hash to 0.
            return TextUtils.equals(productId, p2.productId);
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        StringUtils.appendIfNotNull(s, "title", title);
        StringUtils.appendIfNotNull(s, "description", description);

        if (images != null) {
            for (Image image : images) {
                // Images are labelled " ~ ImageInfo ~" here, not " ~ Image ~" as in the other
                // result types.
                s.append(" ~ ImageInfo ~");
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

        // Customer data is appended without a label. Deals, productId and department never appear
        // in this string.
        if (customerData != null) {
            s.append(customerData.toString());
        }
        StringUtils.appendIfNotNull(s, "price", price);
        StringUtils.appendIfNotNull(s, "upc", upc);
        StringUtils.appendIfNotNull(s, "isBoosted", isBoosted);
        return s.toString();
    }

    @Override
    public RouteWaypoint getWaypoint() throws RouteException {
        return RouteWaypoint.buildWithProductId(productId);
    }

    @Override
    public void acceptVisitor(Visitor visitor) {
        visitor.visitProduct(this);
    }

}
