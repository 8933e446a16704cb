/*
 * Holds paging, filtering, sorting and category details for a result listing, passed between
 * Android components through Parcelable code generated by the parcelize plugin. The facet count is
 * derived from filtering on each read, so it stays out of the parcel and matches the restored
 * filtering.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcelable
import com.velnerix.bbm.app.domain.model.categories.Category
import com.velnerix.bbm.app.domain.model.sort.Sorting
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * JvmOverloads lets Java callers omit trailing defaulted arguments. Facet count example: menus
 * with 2, null and 3 selected facets give 5, and null filtering gives 0.
 */
@Parcelize
data class Meta @JvmOverloads constructor(
    val totalResults: Int,
    @get:JvmName("hasNext") val hasNext: Boolean,
    val next: Int,
    val current: Int,
    val filtering: Filtering?,
    val page: Page?,
    val isCategory: Boolean = false,
    val htmlContentPath: String? = null,
    val sorting: List<Sorting>? = null,
    val productListerFilterState: String? = null,
    val categoryDisplayName: String? = null,
    val wcmsOutputCategory: Category? = null,
    val searchTerm: String? = null,
) : Parcelable {
    // Total number of selected facets across all facet menus
    @IgnoredOnParcel
    val selectedFacetsCount: Int
        get() = filtering?.facetMenus?.mapNotNull { it.selectedFacets?.size }?.sum() ?: 0
}
