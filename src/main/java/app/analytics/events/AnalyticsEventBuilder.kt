/*
 * Turns an event name, an optional payload and accumulated parameters into a TrackedEvent. build
 * applies the payload first and the parameters second, and any value with no matching typed setter
 * is skipped without error.
 */
package app.analytics.events

import com.velnerix.bbm.app.analytics.ProductTrackingParams
import tracking.TrackedEvent

class AnalyticsEventBuilder(
    private val eventName: String?,
) {
    /**
     * Accumulates across addParams calls, so a repeated key keeps the last value written.
     */
    private val params = mutableMapOf<String, Any?>()
    private var payload: Any? = null

    fun setPayload(payload: Any?): AnalyticsEventBuilder {
        this.payload = payload
        return this
    }

    fun addParams(params: Map<String, Any?>): AnalyticsEventBuilder {
        this.params.putAll(params)
        return this
    }

    fun build(): TrackedEvent {
        val builder = TrackedEvent.newBuilder(eventName.orEmpty())
        return applyParams(applyPayload(builder, payload), params).build()
    }

    private fun applyParams(
        builder: TrackedEvent.Builder,
        params: Map<String, Any?>,
    ): TrackedEvent.Builder {
        // Only String, Int, Long, Double and Boolean values are written; a Float or a nested map
        // falls to else and is skipped.
        with(ProductTrackingParams) { params.withoutNullValues() }.forEach { (key, value) ->
            when (value) {
                is String -> builder.putString(key, value)
                is Int -> builder.putInt(key, value)
                is Long -> builder.putLong(key, value)
                is Double -> builder.putDouble(key, value)
                is Boolean -> builder.putBoolean(key, value)
                else -> Unit
            }
        }
        return builder
    }

    /**
     * Only String, Double and Int set a value. For example, setPayload(5L) is a Long, matches no
     * branch, and the builder comes back unchanged.
     */
    private fun applyPayload(
        builder: TrackedEvent.Builder,
        payload: Any?,
    ): TrackedEvent.Builder =
        when (payload) {
            is String -> builder.setStringValue(payload)
            is Double -> builder.setDoubleValue(payload)
            is Int -> builder.setIntValue(payload)
            else -> null
        } ?: builder
}
