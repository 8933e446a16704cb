/*
 * Makes a store's address lines Parcelable so Android can pass them between components;
 * writeToParcel writes the single list and CREATOR reads it back in that order.
 */
package com.velnerix.bbm.app.net.model.store

import android.os.Parcel
import android.os.Parcelable

data class StoreAddress(val lines: List<String>) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeStringList(lines)
  }
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<StoreAddress> = object : Parcelable.Creator<StoreAddress> {
      // Parcels written by writeToParcel always hold a non-null list, so the assertion holds for
      // them.
      override fun createFromParcel(parcel: Parcel): StoreAddress =
        StoreAddress(parcel.createStringArrayList()!!)

      override fun newArray(size: Int): Array<StoreAddress?> {
        return arrayOfNulls(size)
      }
    }
  }
}
