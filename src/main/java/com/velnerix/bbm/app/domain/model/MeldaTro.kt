/*
 * MeldaTro is a parcelable facet menu: an optional mutable list of Facet, a name, an id, a
 * currency code, a ranged flag, a mutable product count and an optional FloatRange. Derived
 * properties read selection from the facets, decide rating by id and decide pricing by currency
 * code. writeToParcel and CREATOR share one field order, with a presence flag before each nullable
 * list or range.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import java.util.Locale

data class MeldaTro(val facets: MutableList<Facet>?, val name: String?, val id: String?,
                     val currencyCode: String?, val isRanged: Boolean, var productCount: Int,
                     var priceRange: FloatRange?) : Parcelable {

    companion object {
        /**
         * The default rating id is matched after lowercasing; the two localized ids below are
         * matched exactly.
         */
        private const val RATING_KEY = "rating"
        private const val CAFR_RATING_KEY = "Évaluation"
        private const val CAPL_RATING_KEY = "Opinie"
        const val DEFAULT_ZERO_VALUE = 0f

        @JvmField
        val CREATOR = object : Parcelable.Creator<MeldaTro> {
            override fun createFromParcel(source: Parcel): MeldaTro {
                // For the list, a presence flag comes first and then a size, which is read once to
                // presize the ArrayList.
                val facets = if (source.readInt() == 0) null else source.readInt().let { count ->
                    ArrayList<Facet>(count).apply {
                        for (index in 0 until count) {
                            add(Facet.CREATOR.createFromParcel(source))
                        }
                    }
                }
                // The scalar fields follow the facet list, in the order name, id, currencyCode,
                // isRanged, productCount.
                return MeldaTro(facets, source.readString(), source.readString(), source.readString(),
                    source.readInt() != 0, source.readInt(),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        // The range is read through parcelize's generated creator and written with
                        // FloatRange's writeToParcel, so both must keep the same format.
                        parcelableCreator<FloatRange>().createFromParcel(source)
                    })
            }

            override fun newArray(size: Int): Array<MeldaTro?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This is null when facets is null, and an empty list when nothing is selected.
     */
    val selectedFacets: List<Facet>? get() {
        return facets?.filter { it.isSelected }
    }

    /**
     * This is false, not null, when facets is null.
     */
    fun hasSelectedFacets(): Boolean {
        return facets?.any { it.isSelected } ?: false
    }

    // The localized keys are compared case-sensitively, only the default key ignores case
    val isRating: Boolean get() {
        return id?.lowercase(Locale.ROOT) == RATING_KEY || id == CAFR_RATING_KEY || id == CAPL_RATING_KEY
    }

    /**
     * Any non-null currency code, including an empty one, marks the menu as pricing.
     */
    val isPricing: Boolean get() {
        return currencyCode != null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (facets == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(facets.size)
                facets.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            writeString(name)
            writeString(id)
            writeString(currencyCode)
            writeInt(if (isRanged) 1 else 0)
            writeInt(productCount)
            if (priceRange == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // priceRange is a var, so Kotlin cannot smart-cast it after the null check, which
                // is why the non-null assertion is needed.
                priceRange!!.writeToParcel(this, flags)
            }
        }
    }
}
