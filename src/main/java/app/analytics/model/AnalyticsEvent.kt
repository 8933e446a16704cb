package app.analytics.model

import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType

/**
 * One analytics event as built by AnalyticsEventSpecBuilder. [properties] holds shared entries
 * under String keys and tracker-only entries under an [AnalyticsProvider] key (a map or a list of
 * pairs).
 */
data class AnalyticsEvent(
    val eventName: String?,
    val payload: Any? = null,
    val type: AnalyticsEventType = AnalyticsEventType.USER_ACTION,
    val params: Map<String, Any?> = emptyMap(),
    val properties: Map<Any, Any> = emptyMap(),
    val trackers: Set<AnalyticsProvider> = emptySet(),
) {
    /** The params with the String-keyed properties added; a property wins on a key clash. */
    val sharedParams: Map<String, Any?>
        get() = params + properties.filterKeys { it is String }.mapKeys { it.key as String }

    /** The entries given under each provider's key, for that provider only. */
    val trackerProperties: Map<AnalyticsProvider, Map<String, Any?>>
        get() = properties.filterKeys { it is AnalyticsProvider }
            .map { (key, value) -> key as AnalyticsProvider to toParams(value) }
            .toMap()

    private fun toParams(value: Any): Map<String, Any?> = when (value) {
        is Map<*, *> -> value.entries.associate { it.key.toString() to it.value }
        is Iterable<*> -> value.filterIsInstance<Pair<*, *>>().associate { it.first.toString() to it.second }
        is Pair<*, *> -> mapOf(value.first.toString() to value.second)
        else -> emptyMap()
    }
}
