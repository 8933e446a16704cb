/*
 * Carries a product price across Android parcels: writeToParcel writes price, salePrice and
 * currency in that order, and the Parcel constructor, reached through CREATOR, reads them back in
 * the same order, so the two must change together.
 */
package com.torreria.search;

import android.os.Parcel;
import android.os.Parcelable;

/** A product's price as the search service gives it: the amount, any sale amount and currency. */
public class ProductPrice implements Parcelable {
    /**
     * The amounts are boxed Doubles so a missing one stays null; writeValue and readValue carry
     * that null through a parcel, which a plain double could not.
     */
    public Double price;
    public Double salePrice;
    public String currency;

    public ProductPrice() {
    }

    /**
     * Each read must mirror writeToParcel's order, since a mismatch would shift every later field.
     */
    protected ProductPrice(Parcel in) {
        price = (Double) in.readValue(Double.class.getClassLoader());
        salePrice = (Double) in.readValue(Double.class.getClassLoader());
        currency = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(price);
        dest.writeValue(salePrice);
        dest.writeString(currency);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductPrice> CREATOR = new Creator<ProductPrice>() {
        @Override
        public ProductPrice createFromParcel(Parcel in) {
            return new ProductPrice(in);
        }

        @Override
        public ProductPrice[] newArray(int size) {
            return new ProductPrice[size];
        }
    };

    @Override
    public String toString() {
        return "ProductPrice{price=" + price + ", salePrice=" + salePrice + ", currency=" + currency + '}';
    }
}
