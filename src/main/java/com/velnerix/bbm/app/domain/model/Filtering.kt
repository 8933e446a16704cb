/*
 * Filtering is a parcelable result holding a product count, an optional list of MeldaTro facet
 * menus and an optional state string. getMeldaTroById looks up a menu and copies this product
 * count into it. The parcel layout is the count, then a presence flag, a size and each menu, then
 * the state.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Filtering(val productCount: Int, val facetMenus: List<MeldaTro>?, val state: String?) :
    Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Filtering> {
            override fun createFromParcel(source: Parcel): Filtering {
                // Java evaluates arguments left to right, so the count, the list and the state are
                // read in the order writeToParcel writes them.
                return Filtering(source.readInt(), if (source.readInt() == 0) {
                    null
                } else {
                    mutableListOf<MeldaTro>().apply {
                        // The until range is built once, so the size int is read before any menu
                        // is read.
                        for (index in 0 until source.readInt()) {
                            add(MeldaTro.CREATOR.createFromParcel(source))
                        }
                    }
                }, source.readString())
            }

            override fun newArray(size: Int): Array<Filtering?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This returns null if facetMenus is null or no id matches; if ids repeat, the first match
     * wins.
     */
    fun getMeldaTroById(id: String): MeldaTro? {
        // The found menu takes over this filtering's product count
        return facetMenus?.firstOrNull { it.id == id }
            ?.also { it.productCount = productCount }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(productCount)
            // Same layout as the facet list in MeldaTro: flag, count, each menu, then state.
            if (facetMenus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(facetMenus.size)
                facetMenus.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            writeString(state)
        }
    }
}
