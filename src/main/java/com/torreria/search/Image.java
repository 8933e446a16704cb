/*
 * Image reference that pairs a size category with a URL and is compared by value on both fields.
 * When parcelled, the type travels as its constant name and is mapped back through byString. A
 * name with no matching constant comes back as a null type.
 */
package com.torreria.search;

import android.os.Parcel;
import android.os.Parcelable;

public class Image implements Parcelable {

    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
        public Image createFromParcel(Parcel in) {
            final PIImageInfoType type = PIImageInfoType.byString(in.readString());
            final String url = in.readString();
            return new Image(type, url);
        }

        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    public enum PIImageInfoType {

        unknown,
        thumbnail,
        large,
        full;

        /**
         * Case-sensitive linear match on constant names: "large" yields large, while "Large" or
         * null yields null rather than unknown.
         */
        public static PIImageInfoType byString(String s) {
            for (PIImageInfoType c : values()) {
                if (c.toString().equals(s)) {
                    return c;
                }
            }
            return null;
        }

    }

    public PIImageInfoType type;
    public String url;

    public Image(PIImageInfoType type, String url) {
        this.type = type;
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null type is written as a null string, which byString cannot match, so it reads back
        // as null.
        dest.writeString(type == null ? null : type.toString());
        dest.writeString(url);
    }

    @Override
    public String toString() {
        return "[type: " + type + ", url: " + url + "]";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Image) {
            Image i2 = (Image)obj;
            return (i2.type == type && (url == null ? i2.url == null : url.equals(i2.url)));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination with 0 for null fields, consistent with equals.
        int result = (type == null ? 0 : type.hashCode());
        result = 31 * result + (url == null ? 0 : url.hashCode());
        return result;
    }

}
