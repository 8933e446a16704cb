/*
 * Creates event builders by numeric type and stamps each with values shared by all events:
 * carrier, connection type, orientation, a JSON origin block with SDK and app version and build,
 * session and screen numbers, and the current web view URL when there is one. The secondary
 * constructor takes its configuration from the Solraren singleton for the given context. The web
 * view info is mutable state: setWebViewInfo writes it and every createBuilder call reads it, so a
 * builder created after a page change carries the new URL.
 */
package com.solraren.android.sdk

import android.content.Context
import androidx.annotation.VisibleForTesting
import org.json.JSONException
import org.json.JSONObject

/**
 * Factory that can create different kind of events.
 * Each [Event] builder is registered in the eventBuilderByType() method.
 * Default (common) values for events are applied in this class.
 */
class EventBuilderFactory @VisibleForTesting constructor(
    val deviceInfo: DeviceInfo,
    val session: SessionManager,
    val userIdRestoreHelper: UserIdRestoreHelper,
    val configuration: CsConfiguration
) {
    /**
     * Exposed as a plain Java field; null means no web view page is current, so builders get no
     * URL.
     */
    @JvmField
    var webViewInfo: WebViewInfo? = null

    /**
     * Reads configuration from the Solraren singleton for this context.
     */
    constructor(
        applicationContext: Context,
        session: SessionManager,
        userIdRestoreHelper: UserIdRestoreHelper,
        deviceInfo: DeviceInfo
    ) : this(
        deviceInfo,
        session,
        userIdRestoreHelper,
        applicationContext.let {
            Solraren.getInstance(it).configuration
        }
    )

    fun setWebViewInfo(webViewInfo: WebViewPageInfo?) {
        this.webViewInfo = webViewInfo
    }

    fun <T : Event.Builder<out Event>> createBuilder(eventType: Int): T {
        val builder = eventBuilderByType(eventType)

        builder.carrierId = deviceInfo.carrierName
        builder.connectionType = deviceInfo.connectivity.getConnectionType()
        // Android reports landscape as orientation 2, which maps to 1; portrait and any other
        // value map to 0.
        builder.orientation = if (deviceInfo.context.resources.configuration.orientation == 2) 1 else 0
        val json = JSONObject()
        // A JSONException is only logged, so originVersion is still set, possibly missing some
        // keys.
        try {
            json.put("sv", "4.22.0")
            json.put("sb", 1042100)
            json.put("av", deviceInfo.buildInformation.getAppVersion())
            json.put("ab", deviceInfo.buildInformation.getAppBuild())
        } catch (e: JSONException) {
            deviceInfo.logger.e(e, "Failed to get json version Origin for DeviceInfo.")
        }
        builder.originVersion = json
        builder.sessionNumber = session.sessionNumber
        builder.screenNumber = session.screenNumber
        val url = if (webViewInfo != null) (webViewInfo as WebViewPageInfo).url else null
        // An empty URL is treated like no URL and leaves the builder's url untouched.
        if (url != null && url.isNotEmpty()) {
            builder.url = url
        }
        // The cast is unchecked; the caller's T must match the builder class returned for
        // eventType, including the LogEvent builder for unknown types.
        return builder as T
    }

    /**
     * Types not listed, such as 3, 5 or 7, fall through to the else branch.
     */
    private fun eventBuilderByType(eventType: Int): Event.Builder<out Event> = when (eventType) {
        0 -> AppStartEvent.AppStartEventBuilder()
        1 -> AppShowEvent.AppShowEventBuilder()
        2 -> ReturnShippingGroupMapper.Builder()
        4 -> Type4Event.Builder()
        6 -> UnresponsiveTapEvent.UnresponsiveTapEventBuilder()
        8 -> LongPressEvent.LongPressEventBuilder()
        9 -> SwipeSlowEvent.SwipeSlowBuilder()
        10 -> FastSwipeEvent.FastSwipeEventBuilder()
        16 -> Type16Event.Builder()
        17 -> LogEvent.Builder()
        18 -> Type18Event.Builder()
        19 -> DynamicVariableEvent.DynamicVariableBuilder()
        21 -> Type21Event.Builder()
        22 -> UserIdentifierHashedEvent.UserIdentifierHashedEventBuilder()
        24 -> Type24Event.Builder()
        25 -> Type25Event.Builder()
        26 -> JsErrorData.JsErrorDataBuilder()
        // Unknown types produce a log event describing the invalid call.
        else -> LogEvent.Builder().apply {
            level = 1
            message = "EventsBuildersFactory.builderFor was called with an invalid type"
        }
    }
}
