/*
 * Holds the parameters of a product search and carries them between Android components as a
 * Parcelable. updateFacets rebuilds facetList from the facets selected in a Meta plus one clicked
 * facet, then escapes each facet value. writeToParcel and CREATOR.createFromParcel must stay in
 * step. Each nullable non-string field is written as a 0/1 presence marker, followed by its value
 * only when present, and the reader consumes fields in exactly that order. Adding or reordering a
 * field means changing both sides together.
 */
package com.velnerix.bbm.app.domain.usecase.product

import android.os.Parcel
import android.os.Parcelable
import com.velnerix.bbm.app.domain.model.Facet
import com.velnerix.bbm.app.domain.model.Meta
import com.velnerix.bbm.app.domain.model.ValsparProductAttributes
import com.velnerix.bbm.app.domain.model.sort.Sorting
import java.util.HashSet
import java.util.LinkedHashSet

data class SearchProductsRequest(
    var query: String? = null,
    var sort: Sorting? = null,
    var page: Int? = null,
    val state: String? = null,
    var facetId: String? = null,
    val ean: String? = null,
    var isCategory: Boolean? = null,
    var categoryId: String? = null,
    var facetList: Set<Facet>? = null,
    var seoId: String? = null,
    val valsparProductAttributes: ValsparProductAttributes? = null
) : Parcelable {

    /**
     * Only '+' and '&' are replaced; for example "a+b&c" becomes "a%2Bb%26c". Other characters,
     * including '%', are left as they are.
     */
    private fun escapeQuery(queryStr : String) :String{
        return queryStr.replace("+", "%2B").replace("&", "%26")
    }

    /**
     * Returns a new set of copies with escaped values; a facet whose value is null keeps null.
     */
    private fun encodeFacetValues(facetList: Set<Facet>): Set<Facet> {
        return facetList.map { facet -> facet.copy(value = facet.value?.run { escapeQuery(this) }) }.toSet()
    }

    // Collects the selected facets of all menus (leaving out pricing menus when noSingularFacet is set),
    // then adds or toggles the clicked facet.
    fun updateFacets(meta: Meta?, clickedFacet: Facet? = null, noSingularFacet: Boolean = false) {
        // Rebuilt from scratch on every call, so any previous facetList is discarded rather than
        // merged.
        val facetList = HashSet<Facet>()

        val facetMenus = meta?.filtering?.facetMenus
        facetMenus?.forEach { menu ->
            val menuFacets = menu.facets?.run {
                if (noSingularFacet)
                    // With noSingularFacet, selected facets that belong to pricing menus are left
                    // out.
                    filter({ facet -> facet.isSelected!! && !menu.isPricing })
                else
                    filter({ facet -> facet.isSelected!! })
            }
            if (menuFacets != null) {
                facetList.addAll(menuFacets)
            }
        }

        if (clickedFacet != null) {
            // With the flag, the clicked facet is only ever added. Without it, a click toggles the
            // facet: selected {A, B} and clicked B gives {A} normally, but {A, B} with the flag.
            if (noSingularFacet) {
                facetList.add(clickedFacet)
            } else {
                if (facetList.contains(clickedFacet)) {
                    facetList.remove(clickedFacet)
                } else {
                    facetList.add(clickedFacet)
                }
            }
        }

        // Escaping happens after the toggle, so the membership check above compares the unescaped
        // values taken from meta.
        this.facetList = encodeFacetValues(facetList)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(query)
            // Marker 1 means a value follows. For example, page = 3 writes 1 then 3, while page =
            // null writes only 0.
            if (sort == null) {
                writeInt(0)
            } else {
                writeInt(1)
                sort?.run { writeToParcel(dest, flags) }
            }
            if (page == null) {
                writeInt(0)
            } else {
                writeInt(1)
                page?.run { writeInt(page!!) }
            }
            writeString(state)
            writeString(facetId)
            writeString(ean)
            if (isCategory == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The Boolean is stored as an int after its marker, 1 for true and 0 for false.
                isCategory?.run { writeInt(if (isCategory!!) 1 else 0) }
            }

            writeString(categoryId)

            if (facetList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count goes before the facets so the reader knows how many to read back.
                writeInt(facetList!!.size)
                facetList?.forEach({ it -> it.writeToParcel(dest, flags) })
            }
            writeString(seoId)
            if (valsparProductAttributes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                valsparProductAttributes.run { writeToParcel(dest, flags) }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchProductsRequest> {
        override fun createFromParcel(parcel: Parcel): SearchProductsRequest {
            return parcel.run {
                // Named arguments are evaluated in the order written, so each readInt marker is
                // consumed just before the value it guards, matching writeToParcel.
                SearchProductsRequest(
                    query = readString(),
                    sort = if (readInt() == 0) null else kotlinx.parcelize.parcelableCreator<Sorting>().createFromParcel(parcel),
                    page = if (readInt() == 0) null else readInt(),
                    state = readString(),
                    facetId = readString(),
                    ean = readString(),
                    isCategory = if (readInt() == 0) null else readInt() != 0,
                    categoryId = readString(),
                    facetList = if (readInt() == 0)
                        null
                    else {
                        // Facets are read into a LinkedHashSet sized from the stored count,
                        // keeping the order they were written in.
                        val size = readInt()
                        val _linkedHashSet = LinkedHashSet<Facet>(size)
                        for (i in 0 until size) {
                            _linkedHashSet.add(Facet.CREATOR.createFromParcel(parcel))
                        }
                        _linkedHashSet
                    },
                    seoId = readString(),
                    valsparProductAttributes = if (readInt() == 0)
                        null
                    else
                        kotlinx.parcelize.parcelableCreator<ValsparProductAttributes>().createFromParcel(parcel)
                )
            }
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<SearchProductsRequest?> {
            return Array(size, { null })
        }
    }
}
