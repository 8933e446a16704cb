package app.productlinks.view

import app.deeplink.Destination
import com.velnerix.bbm.app.domain.model.Facet
import com.velnerix.bbm.app.domain.model.categories.Category
import java.net.URI
import javax.inject.Inject

/**
 * Turns a category met on a content page into where it leads: its category destination (products
 * of a product lister category, opened with the page's filters) or, with no category, the link
 * itself.
 */
class SiteBuilderContentResolver @Inject constructor() {

    fun resolveCategory(category: Category, htmlContentPath: String?, filters: Set<*>?, listener: CategoryLinksView) {
        val facets = filters?.filterIsInstance<Facet>()?.toMutableSet()
        val destination = Destination.ParcelableDestination.Category(
            originUrl = htmlContentPath ?: category.htmlContentPath.orEmpty(),
            categoryId = category.id,
            facetList = facets?.takeIf { it.isNotEmpty() }
        )
        listener.showCategoryTree(destination, category, filters)
    }

    fun openCategory(category: Category?, url: String, listener: CategoryLinksView) {
        if (category != null) {
            resolveCategory(category, url, null, listener)
        } else {
            listener.openLink(URI.create(url))
        }
    }
}
