package usecases

import app.async.cancel.Cancelable2
import com.velnerix.bbm.app.domain.model.categories.Category

/**
 * Finds a category of the category tree (the root when the id is null) with its subcategories.
 */
interface SearchCategories : Cancelable2 {

    fun search(categoryId: String?, callback: Callback)

    interface Callback {
        fun onCategoriesFound(category: Category?, subcategories: List<Category>)
        fun onError()
    }
}
