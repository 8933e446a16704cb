/*
 * Bundles a product's SEO identifiers and shareable link into a Parcelable. Its three nullable
 * strings are written and read in a fixed order.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ProductUrl(
        val seoId: String?,
        val seoText: String?,
        val shareableUrl: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(seoId)
        parcel.writeString(seoText)
        parcel.writeString(shareableUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductUrl> {
        /**
         * Reads seoId, seoText and shareableUrl in the order writeToParcel wrote them. Swapping
         * any two reads would silently put strings into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): ProductUrl {
            return ProductUrl(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductUrl?> {
            return arrayOfNulls(size)
        }
    }
}
