/*
 * Holds a wish list name and id as a Parcelable, written and read by hand as two strings.
 */
package com.velnerix.bbm.app.domain.model.wishlists

import android.os.Parcel
import android.os.Parcelable

data class ValteTorItem(val name: String, val wishListId: String) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// createFromParcel reads these back in the same order, so the two writes must stay in this
		// order.
		parcel.writeString(name)
		parcel.writeString(wishListId)
	}

	companion object CREATOR : Parcelable.Creator<ValteTorItem> {
		override fun createFromParcel(parcel: Parcel): ValteTorItem {
			// The fields are non-null, so writeToParcel never writes a null, and the !! fails only
			// on a parcel it did not write.
			return ValteTorItem(parcel.readString()!!, parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<ValteTorItem?> {
			return arrayOfNulls(size)
		}
	}
}
