/*
 * Holds one product's home delivery, click and collect store pick and warehouse pick methods, each
 * possibly null, keyed by EAN. It has no derived availability logic and is only written to and
 * read from Android parcels. The order of writes in writeToParcel and reads in Creator must match
 * exactly.
 */
package com.velnerix.bbm.app.domain.model.fulfilment

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class FulfilmentOptionsV2(
    val ean: String,
    val homeDeliveryMethod: DeliveryMethod?,
    val clickAndCollectStorePick: DeliveryMethod?,
    val clickAndCollectWarehousePick: DeliveryMethod?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout is ean, then for each method an int marker, 0 for null or 1 followed by that method's
     * parcel data.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.ean)
        if (this.homeDeliveryMethod == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.homeDeliveryMethod.writeToParcel(out, flags)
        }
        if (this.clickAndCollectStorePick == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.clickAndCollectStorePick.writeToParcel(out, flags)
        }
        if (this.clickAndCollectWarehousePick == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.clickAndCollectWarehousePick.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<FulfilmentOptionsV2> {
        /**
         * Named arguments still evaluate in the written order, which matches the write order; the
         * !! throws if ean was null.
         */
        override fun createFromParcel(parcel: Parcel): FulfilmentOptionsV2 =
            FulfilmentOptionsV2(
                ean = parcel.readString()!!,
                homeDeliveryMethod = if (parcel.readInt() == 0) null else parcelableCreator<DeliveryMethod>().createFromParcel(parcel),
                clickAndCollectStorePick = if (parcel.readInt() == 0) null else parcelableCreator<DeliveryMethod>().createFromParcel(parcel),
                clickAndCollectWarehousePick = if (parcel.readInt() == 0) null else parcelableCreator<DeliveryMethod>().createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<FulfilmentOptionsV2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Static CREATOR field that the parcel framework uses to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FulfilmentOptionsV2> = Creator()
    }
}
