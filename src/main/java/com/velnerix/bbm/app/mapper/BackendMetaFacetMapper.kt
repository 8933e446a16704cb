/*
 * Builds the facet menus (MeldaTro) for a product listing from a backend meta response, or returns
 * null when the response has no filtering block. mapFacetMenus first turns the breadcrumb trail
 * into an optional category menu, then builds one menu per backend filter. When filters are
 * present it reorders the menus with sortFacetMenus. Finally it copies the price statistics into
 * the first menu flagged as pricing. The product count from paging is shared by every menu.
 */
package com.velnerix.bbm.app.mapper

import com.velnerix.bbm.app.domain.model.Facet
import com.velnerix.bbm.app.domain.model.MeldaTro
import com.velnerix.bbm.app.domain.model.FloatRange
import com.velnerix.bbm.app.net.model.backend.BackendBreadCrumb
import com.velnerix.bbm.app.net.model.backend.BackendMeta
import converter.CategoryStringKeyConverter
import java.util.LinkedList

class BackendMetaFacetMapper(
    private val facetRangeMapper: RangeMapper,
    private val converter: CategoryStringKeyConverter
) {

    /**
     * Appends one breadcrumb facet per crumb to the caller's list, using the crumb's position as
     * its index; for crumbs [B, C] the indices are 0 and 1.
     */
    private fun addBreadCrumbFacets(
        breadcrumbs: List<BackendBreadCrumb>,
        facets: ArrayList<Facet>
    ) {
        for ((index, crumb) in breadcrumbs.withIndex()) {
            facets.add(Facet.createBreadCrumbFacet(crumb.name, crumb.id, index))
        }
    }

    /**
     * Builds a new list in three passes, keeping input order within each group: menus whose id is
     * exactly "category", then non-ranged menus with other ids, then ranged menus. For example
     * [price(ranged), category, brand] becomes [category, brand, price].
     */
    private fun sortFacetMenus(facetMenus: List<MeldaTro>): ArrayList<MeldaTro> {
        val list = ArrayList<MeldaTro>()
        //Add Categories
        for (meldaTro in facetMenus) {
            if (meldaTro.id == "category") {
                list.add(meldaTro)
            }
        }
        //Add all non-ranged filters
        for (meldaTro in facetMenus) {
            if (!meldaTro.isRanged && meldaTro.id != "category") {
                list.add(meldaTro)
            }
        }
        //Add ranged filters
        for (meldaTro in facetMenus) {
            if (meldaTro.isRanged) {
                list.add(meldaTro)
            }
        }
        return list
    }

    /**
     * Fills menus in place, breadcrumb menu first, so the later sort and pricing lookup see both
     * kinds of menu.
     */
    fun mapFacetMenus(backendMeta: BackendMeta): List<MeldaTro>? {
        val filterings = backendMeta.filtering ?: return null
        val pagingInfo = backendMeta.paging
        // A missing paging block gives every menu a product count of 0.
        val count = pagingInfo?.totalResults ?: 0
        var menus = ArrayList<MeldaTro>()

        //Add breadcrumb
        val breadCrumbFacets = ArrayList<Facet>()
        if (!filterings.breadCrumbs.isNullOrEmpty()) {
            val crumbQueue: LinkedList<BackendBreadCrumb> =
                LinkedList(filterings.breadCrumbs)
            // The first crumb is taken as the root, and its id becomes the id of the breadcrumb
            // menu.
            val rootCrumb: BackendBreadCrumb =
                crumbQueue.removeAt(0)
            // The last crumb is also dropped, so only the crumbs between root and last become
            // facets; [A, B, C, D] yields facets B and C under root A.
            if (crumbQueue.size > 0) {
                crumbQueue.removeAt(crumbQueue.size - 1)
            }
            // With one or two crumbs nothing is left after trimming, so no breadcrumb menu is
            // added.
            if (crumbQueue.isNotEmpty()) {
                addBreadCrumbFacets(crumbQueue, breadCrumbFacets)
                menus.add(
                    0,
                    MeldaTro(
                        breadCrumbFacets,
                        converter.convert("category"),
                        rootCrumb.id,
                        currencyCode = null,
                        isRanged = false,
                        productCount = count,
                        priceRange = null
                    )
                )
            }
        }
        //Add rest of the facet menus
        filterings.filters?.let { filters ->
            for (filter in filters) {
                val values = filter.values
                val facets = ArrayList<Facet>()
                for (facetValue in values) {
                    val productCount = facetValue.count
                    // Name and value fall back to each other, so a facet value that has only one
                    // of the two still gets a label and a value.
                    val label = facetValue.name ?: facetValue.value
                    val value = facetValue.value ?: facetValue.name
                    val selected = facetValue.selected
                    val range = facetRangeMapper.mapRange(facetValue.range)
                    val facet = Facet.createStandardFacet(
                        productCount = productCount,
                        name = label,
                        value = value,
                        selected = selected,
                        id = filter.name,
                        range = range,
                        0
                    )
                    facets.add(facet)
                }
                // A filter counts as ranged only when its type is exactly "ranged"; the price
                // range stays null here and is filled in below.
                val menu = MeldaTro(
                    facets = facets,
                    name = converter.convert(filter.name),
                    id = filter.name,
                    currencyCode = filter.currencyCode,
                    isRanged = filter.type == "ranged",
                    productCount = count,
                    priceRange = null
                )
                menus.add(menu)

            }
            // The sort only runs when filters exist; with breadcrumbs alone the list keeps its
            // single breadcrumb menu. The breadcrumb menu is ordered by its root crumb id, not by
            // "category".
            menus = sortFacetMenus(menus)
        }
        if (!menus.isEmpty()) {
            // Only the first menu flagged isPricing receives the stats; any later pricing menus
            // keep a null range.
            var pricingMeldaTro: MeldaTro? = null
            for (menu in menus) {
                if (menu.isPricing) {
                    pricingMeldaTro = menu
                    break
                }
            }
            pricingMeldaTro?.apply {
                // Missing stats still produce a FloatRange, with null min and max.
                val prices = backendMeta.stats?.statsFields?.priceRange
                priceRange = FloatRange(
                    max = prices?.max,
                    min = prices?.min
                )
            }
            return menus
        }
        return menus
    }

    companion object
}
