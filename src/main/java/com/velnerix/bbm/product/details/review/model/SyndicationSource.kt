/*
 * Holds the icon URL and name of a review's syndication source, and writes them to a Parcel as two
 * strings with the icon URL first.
 */
package com.velnerix.bbm.product.details.review.model

import android.os.Parcel
import android.os.Parcelable

public data class SyndicationSource(
    val iconUrl: String,
    val name: String,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(iconUrl)
      writeString(name)
    }
  }

  companion object CREATOR : Parcelable.Creator<SyndicationSource> {
    /**
     * Reads the strings in the order they were written. If the parcel yields a null string, the !!
     * throws.
     */
    override fun createFromParcel(parcel: Parcel): SyndicationSource {
      return SyndicationSource(
          iconUrl = parcel.readString()!!,
          name = parcel.readString()!!,
      )
    }

    override fun newArray(size: Int): Array<SyndicationSource?> = arrayOfNulls(size)
  }
}
