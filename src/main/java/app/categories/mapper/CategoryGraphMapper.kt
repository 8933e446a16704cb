/*
 * Turns a network category graph into the domain CategoryGraph. It keeps the root id and maps each
 * category through CategoryMapper in the same order.
 */
package app.categories.mapper

import com.velnerix.bbm.app.domain.model.categories.Category
import com.velnerix.bbm.app.domain.model.categories.CategoryGraph
import com.velnerix.bbm.app.net.model.categories.ChannelCategory
import com.velnerix.bbm.app.net.model.categories.ChannelCategoryGraph

class CategoryGraphMapper(private val categoryMapper: CategoryMapper) {

    private fun mapCategories(categories: List<ChannelCategory>): List<Category> = categories
        .asSequence()
        .map(categoryMapper::mapToCategory)
        .toList()

    /**
     * Only graph.data.attributes is read; the list keeps the same length and order as the
     * response's categories.
     */
    fun mapGraph(graph: ChannelCategoryGraph) = with(graph.data.attributes) {
        CategoryGraph(
            rootId,
            mapCategories(categories)
        )
    }
}
