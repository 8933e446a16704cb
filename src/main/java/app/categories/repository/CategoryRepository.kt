package app.categories.repository

import com.velnerix.bbm.app.domain.model.categories.Category
import com.velnerix.bbm.app.domain.model.categories.CategoryGraph
import rx.Observable

/**
 * The category tree of the channel: the whole graph, or one category by its id.
 */
interface CategoryRepository {
    fun getCategoryGraph(): Observable<CategoryGraph>
    fun getCategory(categoryId: String): Observable<Category>
}
