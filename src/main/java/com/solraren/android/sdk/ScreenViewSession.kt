package com.solraren.android.sdk

import androidx.core.util.Consumer
import com.solraren.android.common.features.preferences.PreferencesStore

/**
 * The screen-view state of the session: the screen view last emitted, the preferences the
 * screen timestamp and number are kept in, and the consumer taking the events' builders.
 */
internal class ScreenViewSession(
    val preferencesStore: PreferencesStore,
    val eventConsumer: Consumer<GestureEvent.EventBuilder<out GestureEvent>>,
) {
    lateinit var currentScreenView: ScreenViewEvent.Builder
}
