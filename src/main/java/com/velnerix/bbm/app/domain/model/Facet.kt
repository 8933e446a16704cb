/*
 * Facet is one parcelable filter option: a product count, a display name and value, a mutable
 * selection flag, a required id, an optional Range, a breadcrumb flag and an indentation level.
 * The companion factories fill in fixed defaults for category, deep-link, breadcrumb and standard
 * options. writeToParcel and CREATOR must use the same field order, because the parcel holds only
 * positional values.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Facet(

    val productCount: Int,
    val name: String?,
    val value: String?,
    var isSelected: Boolean,
    val id: String,
    val range: Range?,
    val isBreadCrumb: Boolean,
    val indentationLevel: Int

) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Facet> {
            override fun createFromParcel(source: Parcel): Facet {
                // The arguments are read in the exact order writeToParcel writes them, and any
                // nonzero int decodes as true.
                return Facet(
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readString()!!,
                    if (source.readInt() == 0) {
                        null
                    } else {
                        Range.CREATOR.createFromParcel(source)
                    },
                    source.readInt() != 0,
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<Facet?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The category id fills both name and value, attributeType goes into id, and the count is
         * 0, unselected, with no range and level 0.
         */
        fun createCategoryFacet(categoryId: String, attributeType: String): Facet {
            return Facet(0, categoryId, categoryId, false, attributeType, null, false, 0)
        }

        fun createDeepLinkFacet(name: String, id: String): Facet {
            return Facet(0, name, name, false, id, null, false, 0)
        }

        /**
         * This factory alone sets isBreadCrumb to true; count 0, unselected and no range, like the
         * others.
         */
        fun createBreadCrumbFacet(name: String, id: String, indentationLevel: Int): Facet {
            return Facet(0, name, name, false, id, null, true, indentationLevel)
        }

        fun createStandardFacet(
            productCount: Int,
            name: String?,
            value: String?,
            selected: Boolean,
            id: String,
            range: Range?,
            indentationLevel: Int
        ): Facet {
            return Facet(productCount, name, value, selected, id, range, false, indentationLevel)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The range flag is written just before its Range data, matching the read in CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(productCount)
            writeString(name)
            writeString(value)
            writeInt(if (isSelected) 1 else 0)
            writeString(id)
            if (range == null) {
                writeInt(0)
            } else {
                writeInt(1)
                range.writeToParcel(this, flags)
            }
            writeInt(if (isBreadCrumb) 1 else 0)
            writeInt(indentationLevel)
        }
    }
}
