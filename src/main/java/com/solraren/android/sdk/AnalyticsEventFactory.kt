/*
 * Turns activity, fragment and named-screen callbacks into screen view events. Each report method
 * builds a screen-name provider and a log message, wraps the provider with isTracking and the last
 * resolved name, and calls dispatchScreenChange. That method resolves a name from the window's
 * content frame. Only when it gets one does it update the shared ScreenStateStore, build a screen
 * view event with the clamped duration, make it the session's current view, save its timestamp and
 * hand it to the session's consumer. isTracking is set back to false after every dispatch, whether
 * an event was sent or not.
 */
package com.solraren.android.sdk

import android.app.Activity
import android.view.Window
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.solraren.android.api.model.CustomVar
import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.features.preferences.PreferencesKey

/**
 * Subclasses must also implement ScreenViewEventEmitter, since dispatchScreenChange casts this to
 * that type to reach the event factory and session.
 */
internal abstract class AnalyticsEventFactory(
    val eventSender: PathGenerator,
    /**
     * Used to log info on the screen that's been sent
     */
    val logger: Logger,
    stateStore: ScreenStateStore,
) : ActivityEventSink {
    /**
     * Typed as ActivityListener, yet each method here casts it back to ScreenStateStore, which
     * holds because the constructor only accepts that type.
     */
    val stateStore: ActivityListener = stateStore

    /**
     * Passed with the last resolved name into each name function built by the report methods.
     */
    var isTracking: Boolean = false

    fun dispatchScreenChange(
        activity: Activity,
        previousAction: (FrameLayout) -> String?,
        newAction: ScreenChangeLogMessage,
        timeOnScreen: Long,
        screenNameToDispatch: String?,
        customVars: Array<out CustomVar>,
    ) {
        val window: Window? = activity.window
        if (window != null) {
            // Throws if the window has no content frame; a null name from the provider skips the
            // whole dispatch without logging.
            val screenName = previousAction.invoke(window.findViewById<FrameLayout>(android.R.id.content)!!)
            if (screenName != null) {
                val screenState = stateStore as ScreenStateStore
                screenState.resolvedScreenName = screenName
                screenState.screenName = screenNameToDispatch
                screenState.customVars = customVars
                // Clamp the time on screen to the Int range
                val duration = timeOnScreen.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
                val emitter = this as ScreenViewEventEmitter
                val event = emitter.eventFactory.create(4) as ScreenViewEvent.Builder
                // This is the clamped value, so a timeOnScreen of 3000000000 arrives here as
                // 2147483647.
                event.duration = duration
                event.screenName = screenNameToDispatch
                event.customVars = customVars
                // Set before the end-of-screen check below, which reads screenNumber from the
                // session's current screen view.
                emitter.screenViewSession.currentScreenView = event
                val endOfScreenViewEnabled =
                    FeatureFlagChecker.isEnabled(FeatureFlagRegistry.current, "endofscreenview_event")
                // The timestamp is saved whether or not the flag is on, and before any event
                // reaches the consumer.
                emitter.screenViewSession.preferencesStore.putLong(PreferencesKey.SCREEN_TIMESTAMP, event.timestamp)
                if (endOfScreenViewEnabled) {
                    val session = emitter.screenViewSession
                    // With the flag on, screen number 0 gets no end event; any other number sends
                    // one to the consumer ahead of the new screen view.
                    if (session.currentScreenView.screenNumber != 0) {
                        val endEvent = emitter.eventFactory.create(24)
                        session.eventConsumer.accept(endEvent)
                    }
                }
                emitter.screenViewSession.eventConsumer.accept(event)
                logger.d(newAction.get())
            }
        } else {
            val simpleName = activity.javaClass.simpleName
            // With no window, nothing is stored or sent; only a warning with the activity's simple
            // class name is logged.
            logger.w(
                "[OnScreenChanged]: Was called for activity: [%s]  but the activity did not have a Window",
                simpleName,
            )
        }
        isTracking = false
    }

    override fun reportActivityName(
        activity: Activity,
        activityName: String,
    ) {
        val previousAction = CustomScreenNameProvider(activity, activityName, eventSender)
        val newAction =
            ScreenChangeLogMessage(
                activity,
            )
        // Activity names are dispatched with a fixed time on screen of 1 and no custom vars.
        dispatchScreenChange(
            activity,
            ScreenNameFunction(isTracking, (stateStore as ScreenStateStore).resolvedScreenName, previousAction),
            newAction,
            1L,
            activityName,
            EMPTY_CUSTOM_VARS,
        )
    }

    override fun reportActivityTime(
        activity: Activity,
        timeOnScreen: Long,
    ) {
        val previousAction = ActivityScreenNameProvider(activity, eventSender)
        val newAction =
            ScreenChangeLogMessage(
                activity,
            )
        // Passes an empty screen name, unlike the name and screen variants, which pass their given
        // name.
        dispatchScreenChange(
            activity,
            ScreenNameFunction(
                isTracking,
                (stateStore as ScreenStateStore).resolvedScreenName,
                previousAction,
            ),
            newAction,
            timeOnScreen,
            "",
            EMPTY_CUSTOM_VARS,
        )
    }

    override fun reportFragmentTime(
        activity: Activity,
        fragment: Fragment,
        timeOnScreen: Long,
    ) {
        // In the fragment variant the provider gets both the activity and the fragment, and the
        // log message gets the fragment with no screen name.
        val previousAction = ScreenNameFunction(activity, fragment, eventSender)
        val newAction =
            ScreenChangeLogMessage(
                activity,
                fragment,
                null,
            )
        dispatchScreenChange(
            activity,
            ScreenNameFunction(
                isTracking,
                (stateStore as ScreenStateStore).resolvedScreenName,
                previousAction,
            ),
            newAction,
            timeOnScreen,
            "",
            EMPTY_CUSTOM_VARS,
        )
    }

    override fun reportScreenTime(
        activity: Activity,
        screenName: String,
        timeOnScreen: Long,
    ) {
        val previousAction = CustomScreenNameProvider(activity, screenName, eventSender)
        val newAction =
            ScreenChangeLogMessage(
                activity,
                null,
                screenName,
            )
        dispatchScreenChange(
            activity,
            ScreenNameFunction(
                isTracking,
                (stateStore as ScreenStateStore).resolvedScreenName,
                previousAction,
            ),
            newAction,
            timeOnScreen,
            screenName,
            EMPTY_CUSTOM_VARS,
        )
    }

    override fun reportScreenWithVars(
        activity: Activity,
        screenName: String,
        customVars: Array<out CustomVar>,
        duration: Long,
    ) {
        val previousAction = CustomScreenNameProvider(activity, screenName, eventSender)
        val newAction =
            ScreenChangeLogMessage(
                activity,
                null,
                screenName,
            )
        // The only path that forwards caller custom vars, and it wraps the provider in
        // ScreenNameWithVarsFunction instead of ScreenNameFunction.
        dispatchScreenChange(
            activity,
            ScreenNameWithVarsFunction(
                isTracking,
                (stateStore as ScreenStateStore).resolvedScreenName,
                previousAction,
            ),
            newAction,
            duration,
            screenName,
            customVars,
        )
    }

    companion object {
        /**
         * A shared empty array used for calls without custom vars.
         */
        val EMPTY_CUSTOM_VARS = arrayOf<CustomVar>()
    }
}
