package com.solraren.android.sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.core.util.Consumer
import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore

/**
 * The screen-view tracking of the SDK. While the project configuration enables screen auto
 * tracking, each resumed activity is reported through the activity registry (its time from start
 * to resume) and becomes a screen view (type 4) unless it is the screen last recorded. Screen views
 * go to the event sink; each one taken moves the session's screen number on.
 */
internal class ScreenViewReporter @JvmOverloads constructor(
    application: Application,
    pathGenerator: PathGenerator,
    preferencesStore: PreferencesStore,
    private val configuration: CsConfiguration,
    eventSink: EventSink,
    stateStore: ScreenStateStore = ScreenStateStore(),
) : AnalyticsEventFactory(pathGenerator, Logger("ScreenViewReporter"), stateStore),
    ScreenViewEventEmitter,
    LifecycleEvent {

    override val eventFactory = EventsBuildersFactory(preferencesStore, stateStore)

    override val screenViewSession = ScreenViewSession(
        preferencesStore,
        Consumer { builder ->
            if (eventSink.accept(builder) && builder is ScreenViewEvent.Builder) {
                preferencesStore.putInt(PreferencesKey.SCREEN_NUMBER, builder.screenNumber + 1)
            }
        },
    )

    private val registry = ActivityRegistry(LifecycleContext())

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) = registry.onActivityStarted(activity)

            override fun onActivityResumed(activity: Activity) {
                if (configuration.projectConfiguration?.enableScreenAutoTracking == true) {
                    registry.onActivityEvent(activity, this@ScreenViewReporter)
                }
            }

            override fun onActivityDestroyed(activity: Activity) = registry.onActivityDestroyed(activity)

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}
