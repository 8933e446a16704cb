/*
 * Parcelable facet list item that wraps a MeldaTro and always reports the pricing facet view type.
 * Only the MeldaTro travels through the parcel.
 */
package app.facet.items

import android.os.Parcel
import android.os.Parcelable
import com.velnerix.bbm.app.domain.model.MeldaTro

class PricingFacetItem(private val meldaTro: MeldaTro) : MeldaTroItem {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the MeldaTro is written. itemViewType is fixed by this class, so it needs no
        // storing.
        out.writeParcelable(meldaTro, flags)
    }

    override val itemViewType = MeldaTroItem.FacetItemType.PRICING_FACET_ITEM

    override val facetData = meldaTro

  class PricingFacetItemCreator : Parcelable.Creator<PricingFacetItem> {
        override fun createFromParcel(parcel: Parcel): PricingFacetItem {
            return PricingFacetItem(
                parcel.readParcelable<MeldaTro>(PricingFacetItem::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<PricingFacetItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PricingFacetItem> = PricingFacetItemCreator()
    }
}
