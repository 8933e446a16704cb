/*
 * Builds the analytics event for a category page view, with the screen and page fields taken from
 * the category. A null category is allowed and gives fixed fallback values. The event is sent to
 * four providers.
 */
package app.analytics.category

import app.analytics.events.AnalyticsEventSpecBuilder
import app.analytics.model.AnalyticsEvent
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.domain.model.categories.Category

object CategoryPageViewEvents {
    /**
     * A null category gives "m.browse_0". Otherwise the value getAnalyticsIdentifier returns is
     * added after the prefix.
     */
    private fun buildBrowseIdentifier(category: Category?): String {
        return "m.browse_" + (category?.getAnalyticsIdentifier() ?: 0)
    }

    // 0: no parent, 1: directly under the DIY root, 2: any other parent
    private fun parentCategoryType(category: Category): Int = when {
        category.canonicalParentCategoryId == null -> 0

        category.canonicalParentCategoryId == "__DIY__" -> 1

        else -> 2
    }

    /**
     * For example, a category with no parent gives "Find-0". A category named "Paint" directly
     * under "__DIY__" gives "Find-1-Paint", and one under any other parent gives "Find-2-Paint".
     */
    private fun buildFindTitle(category: Category): String {
        val type = parentCategoryType(category)
        return when {
            type == 0 -> "Find-$type"

            else -> "Find-$type-${category.displayName}"
        }
    }

    /**
     * A null category gives an empty category_name, "Find" as the screen title, and "m.browse_0"
     * for the page id, URL and pathVpv. These three always share the same browse identifier.
     */
    fun buildCategoryPageEvent(
        category: Category?,
        storeName: String
    ): AnalyticsEvent {
        val builder = AnalyticsEventSpecBuilder("visited_category_page")
        builder.setType(AnalyticsEventType.SCREEN_DISPLAYED)
        builder.addParamPairs(
            "category_name" to category?.displayName.orEmpty(),
            "basicPageName" to "Find",
            "screen_title" to (category?.let { buildFindTitle(it) } ?: "Find"),
            "basicPageType" to "Menu",
            "basicPageId" to buildBrowseIdentifier(category),
            "basicPageURL" to buildBrowseIdentifier(category),
            "basicStoreSelected" to storeName,
            "pathVpv" to buildBrowseIdentifier(category)
        )
        // The same event goes to each of these four providers.
        builder.addTrackers(
            AnalyticsProvider.BATCH,
            AnalyticsProvider.APPSFLYER,
            AnalyticsProvider.AIRSHIP,
            AnalyticsProvider.TEALIUM
        )
        return builder.build()
    }
}
