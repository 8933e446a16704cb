package com.torreria.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * The free-form customer data ("custData") of a search result: the retailer's own keys and values,
 * read by Gson as a map.
 */
public class CustomerData extends HashMap<String, Object> implements Parcelable {

    public CustomerData() {
    }

    @SuppressWarnings("unchecked")
    protected CustomerData(Parcel in) {
        in.readMap(this, CustomerData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomerData> CREATOR = new Creator<CustomerData>() {
        @Override
        public CustomerData createFromParcel(Parcel in) {
            return new CustomerData(in);
        }

        @Override
        public CustomerData[] newArray(int size) {
            return new CustomerData[size];
        }
    };
}
