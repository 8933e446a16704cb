/*
 * Collects an event's name, type, payload, parameters, per-provider properties and target trackers
 * through chained calls, in any order, and build packs them into an AnalyticsEvent. The type stays
 * USER_ACTION unless setType is called.
 */
package app.analytics.events

import app.analytics.model.AnalyticsEvent
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import com.velnerix.bbm.app.analytics.AnalyticsProvider

class AnalyticsEventSpecBuilder(private val eventName: String?) {
    /**
     * A set, so adding the same provider twice keeps one entry.
     */
    private val trackers = mutableSetOf<AnalyticsProvider>()
    /**
     * A key repeated across addParams or addParamPairs calls keeps the last value written.
     */
    private val params = mutableMapOf<String, Any?>()
    private val properties = mutableMapOf<Any, Any>()

    private var type: AnalyticsEventType = AnalyticsEventType.USER_ACTION
    private var payload: Any? = null

    fun addTrackers(vararg trackers: AnalyticsProvider): AnalyticsEventSpecBuilder {
        this.trackers.addAll(trackers)
        return this
    }

    fun addParams(params: Map<String, Any?>): AnalyticsEventSpecBuilder {
        this.params.putAll(params)
        return this
    }

    /**
     * The pairs become a map first, so a key that appears twice within one call also resolves to
     * the last pair.
     */
    fun addParamPairs(vararg params: Pair<String, Any?>): AnalyticsEventSpecBuilder = addParams(params.toMap())

    fun setType(type: AnalyticsEventType): AnalyticsEventSpecBuilder {
        this.type = type
        return this
    }

    fun addProperties(vararg params: Pair<Any, Any>): AnalyticsEventSpecBuilder {
        this.properties.putAll(params)
        return this
    }

    fun setPayload(payload: Any?): AnalyticsEventSpecBuilder {
        this.payload = payload
        return this
    }

    /**
     * toMap copies params and properties, so later builder calls do not change an event that is
     * already built.
     */
    fun build(): AnalyticsEvent =
        AnalyticsEvent(
            eventName = eventName,
            payload = payload,
            type = type,
            params = params.toMap(),
            properties = properties.toMap(),
            trackers = trackers,
        )
}
