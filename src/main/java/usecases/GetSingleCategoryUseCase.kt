package usecases

import app.async.cancel.Cancelable2
import com.velnerix.bbm.app.domain.model.categories.Category

/**
 * Loads one category by its id; the listener hears the category or that the load failed.
 */
interface GetSingleCategoryUseCase : Cancelable2 {

    fun loadCategory(categoryId: String, callback: CategoryListener)

    interface CategoryListener {
        fun onCategoryLoaded(category: Category)
        fun onError()
    }
}
