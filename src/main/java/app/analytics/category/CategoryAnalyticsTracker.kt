/*
 * Builds a category page-view event that includes the saved favourite store name and sends it to
 * the event listener. The favourite store name is read again on every call.
 */
package app.analytics.category

import analytics.tracking.EventListener
import com.velnerix.bbm.app.domain.model.categories.Category
import app.storage.PreferencesManager

class CategoryAnalyticsTracker(
    private val preferencesManager: PreferencesManager,
    private val dispatchAnalyticsEvent: EventListener
) {
    fun trackCategoryView(category: Category?) {
        dispatchAnalyticsEvent.track(
            CategoryPageViewEvents.buildCategoryPageEvent(
                category = category,
                storeName = preferencesManager.getFavouriteStoreName()
            )
        )
    }
}
