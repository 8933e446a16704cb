/*
 * Parcelable facet list item that wraps a MeldaTro and always reports the simple facet view type.
 * Only the MeldaTro travels through the parcel.
 */
package app.facet.items

import android.os.Parcel
import android.os.Parcelable
import com.velnerix.bbm.app.domain.model.MeldaTro

class SimpleFacetItem(private val meldaTro: MeldaTro) : MeldaTroItem {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the MeldaTro is written. itemViewType is fixed by this class, so it needs no
        // storing.
        out.writeParcelable(meldaTro, flags)
    }

    override val itemViewType = MeldaTroItem.FacetItemType.SIMPLE_FACET_ITEM
    override val facetData = meldaTro

  class SimpleFacetItemCreator : Parcelable.Creator<SimpleFacetItem> {
        override fun createFromParcel(parcel: Parcel): SimpleFacetItem {
            return SimpleFacetItem(
                parcel.readParcelable<MeldaTro>(SimpleFacetItem::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<SimpleFacetItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleFacetItem> = SimpleFacetItemCreator()
    }

}
