package com.solraren.android.sdk

import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore

/**
 * Makes the builder of an event from its type. Screen events get the session's screen number
 * (how many screens were viewed before) and a screen view the path of the screen just resolved.
 */
internal class EventsBuildersFactory(
    private val preferencesStore: PreferencesStore,
    private val stateStore: ScreenStateStore,
) {
    fun create(type: Int): GestureEvent.EventBuilder<out GestureEvent> =
        when (type) {
            0 -> AppStartEvent.AppStartEventBuilder()
            1 -> AppShowEvent.AppShowEventBuilder()
            4 -> ScreenViewEvent.Builder().apply {
                url = stateStore.resolvedScreenName
                screenNumber = preferencesStore.getInt(PreferencesKey.SCREEN_NUMBER, 0)
            }
            6 -> UnresponsiveTapEvent.UnresponsiveTapEventBuilder()
            8 -> LongPressEvent.LongPressEventBuilder()
            9 -> SwipeSlowEvent.SwipeSlowBuilder()
            10 -> FastSwipeEvent.FastSwipeEventBuilder()
            24 -> Type24Event.Builder().apply {
                screenNumber = preferencesStore.getInt(PreferencesKey.SCREEN_NUMBER, 0)
            }
            else -> throw IllegalArgumentException("No event builder for type $type")
        } as GestureEvent.EventBuilder<out GestureEvent>
}
