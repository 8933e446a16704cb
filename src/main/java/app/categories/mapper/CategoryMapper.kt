/*
 * Converts network category responses into domain Category objects. A single-category response is
 * unwrapped and passed to the same per-category mapping that the graph mapper uses.
 */
package app.categories.mapper

import com.velnerix.bbm.app.domain.model.categories.Category
import com.velnerix.bbm.app.net.model.categories.ChannelCategory
import com.velnerix.bbm.app.net.model.categories.ChannelSingleCategory

class CategoryMapper {

    /**
     * Delegates to mapToCategory, so single and graph categories map identically.
     */
    fun mapSingleCategory(singleCategoryResponse: ChannelSingleCategory): Category = with(singleCategoryResponse) {
        mapToCategory(data.channelCategory)
    }

    /**
     * Fields are copied one to one, with three renames: isExternal, productListerCategory and
     * externalURL. A null subcategoryIds becomes an empty list, so the result never holds null for
     * it.
     */
    fun mapToCategory(category: ChannelCategory): Category = with(category) {
        Category(
            type = type,
            id = id,
            displayName = displayName,
            canonicalParentCategoryId = canonicalParentCategoryId,
            htmlContentPath = htmlContentPath,
            subcategoryIds = subcategoryIds ?: listOf(),
            isExternalUrl = isExternal,
            isProductListerCategory = productListerCategory,
            externalUrl = externalURL,
            categoryRef = categoryRef
        )
    }
}
