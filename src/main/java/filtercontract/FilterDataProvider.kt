package filtercontract

import com.velnerix.bbm.app.domain.model.Meta
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.sort.Sorting

/**
 * The filter container screen (FilterFragment) as its facet lists see it: the search the filters
 * apply to (query, sort, facet toggle, category), the latest meta, and where new facet results go.
 */
interface FilterDataProvider {

    val query: String?

    val sorting: Sorting?

    val facetToggle: String?

    val isCategory: Boolean

    val categoryId: String?

    /** The latest facet results' meta, or the meta the screen was opened with. */
    fun getCurrentMeta(): Meta?

    fun onFacetsUpdated(meta: Meta?, products: List<Product>?)
}
