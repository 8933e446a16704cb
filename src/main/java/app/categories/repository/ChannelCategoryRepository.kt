/*
 * Implements CategoryRepository by fetching category data from the channel API and mapping each
 * emitted response to a domain model. Nothing is cached here, and API errors reach subscribers
 * unmapped.
 */
package app.categories.repository

import app.categories.mapper.CategoryGraphMapper
import app.categories.mapper.CategoryMapper
import com.velnerix.bbm.app.domain.model.categories.Category
import com.velnerix.bbm.app.domain.model.categories.CategoryGraph
import com.velnerix.bbm.app.net.api.MobileChannelApi
import rx.Observable

class ChannelCategoryRepository(
    private val channelApi: MobileChannelApi,
    private val categoryGraphMapper: CategoryGraphMapper,
    private val categoryMapper: CategoryMapper
) : CategoryRepository {

    override fun getCategoryGraph(): Observable<CategoryGraph> =
        channelApi.fetchCategoryGraph().map(categoryGraphMapper::mapGraph)

    /**
     * The id is passed through as given, and each response becomes one Category via
     * mapSingleCategory.
     */
    override fun getCategory(categoryId: String): Observable<Category> =
        channelApi.fetchCategory(categoryId).map(categoryMapper::mapSingleCategory)
}
