/*
 * Configures a builder as a user-action analytics event whose event parameter is search_results,
 * and can be passed wherever a builder configuration function is expected.
 */
package bbm.browse.product.search.analytics

import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import app.analytics.events.AnalyticsEventSpecBuilder

internal object ProductSearchUserActionEvent : (AnalyticsEventSpecBuilder) -> Unit {
    override fun invoke(builder: AnalyticsEventSpecBuilder) = builder.run { configureUserActionEvent() }

    private fun AnalyticsEventSpecBuilder.configureUserActionEvent() {
        setType(AnalyticsEventType.USER_ACTION)
        addParamPairs(
            "event" to "search_results"
        )
    }
}
