package com.solraren.android.sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Where the SDK's analytics events go. While tracking is enabled (see CsConfiguration) each event
 * is serialised and held; every bucketSize events make a batch written to disk (BatchFileStore),
 * and stored batches are sent, oldest first, to the configured endpoint on the upload executor
 * (also when the app goes to the background). Opting out drops held events; FORGET_ME also
 * deletes the stored batches.
 *
 * It also emits the app start event (first activity started in the process) and the app show
 * event (the app coming back to the foreground).
 */
internal class EventSink @JvmOverloads constructor(
    application: Application,
    private val preferencesStore: PreferencesStore,
    private val configuration: CsConfiguration,
    private val uploadExecutor: Executor = Executors.newSingleThreadExecutor(),
    private val uploader: Uploader = Uploader(),
    // Under files/events: BatchFileStore's own folder (cs/replay) is the session replay's.
    private val batchStore: BatchFileStore = BatchFileStore(File(application.filesDir, "events").absolutePath),
) : StartStopRules, JsonSerializable {

    private val logger = Logger("EventSink")
    private val sessionStartFilter = SessionStartFilter(SessionManager(preferencesStore, configuration))
    private val pending = mutableListOf<JSONObject>()
    private var startedActivities = 0
    private var appStarted = false

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                if (startedActivities++ == 0) {
                    val builder = if (appStarted) AppShowEvent.AppShowEventBuilder() else AppStartEvent.AppStartEventBuilder()
                    appStarted = true
                    accept(builder)
                }
            }

            override fun onActivityStopped(activity: Activity) {
                if (startedActivities > 0 && --startedActivities == 0) {
                    flush()
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * Takes one event from its builder, which first passes the session rule (SessionStartFilter:
     * an app start or show after the session timeout starts a new session); false when tracking is
     * off and the event is dropped.
     */
    fun accept(builder: GestureEvent.EventBuilder<*>): Boolean {
        if (!configuration.isTrackingEnabled) {
            return false
        }
        sessionStartFilter.apply(builder)
        return accept(builder.build())
    }

    /** Takes one event; returns false when tracking is off and the event is dropped. */
    fun accept(event: GestureEvent): Boolean {
        if (!configuration.isTrackingEnabled) {
            return false
        }
        event.logEvent()
        return accept(toJson(event))
    }

    /** Takes one already serialised event (e.g. from a web view); false when tracking is off. */
    fun accept(event: JSONObject): Boolean {
        if (!configuration.isTrackingEnabled) {
            return false
        }
        val full = synchronized(pending) {
            pending.add(event)
            pending.size >= configuration.bucketSize
        }
        if (full) {
            flush()
        }
        return true
    }

    /** Writes the held events as a batch, then sends the stored batches on the upload executor. */
    fun flush() {
        writePending()
        uploadExecutor.execute { uploadStoredBatches() }
    }

    private fun writePending() {
        val events = synchronized(pending) {
            val copy = pending.toList()
            pending.clear()
            copy
        }
        if (events.isNotEmpty()) {
            batchStore.enforceSizeLimit()
            batchStore.writeBatch(StoredBatch(events))
        }
    }

    /** Sends stored batches oldest first; a failed send leaves it and the later ones for next time. */
    private fun uploadStoredBatches() {
        val endpoint = configuration.endpoint
        if (!configuration.isTrackingEnabled || endpoint == null) {
            return
        }
        for (id in batchStore.listBatchIds()) {
            val batch = batchStore.readBatch(id)
            if (batch.events.isEmpty() || uploader.upload(endpoint, batch.payload)) {
                batchStore.deleteBatch(id)
            } else {
                logger.w("Batch %d not sent, kept for a later upload", id)
                return
            }
        }
    }

    override fun updateState(showConsentDialog: Boolean, isForceStart: Boolean) {
        if (!configuration.isTrackingEnabled) {
            synchronized(pending) { pending.clear() }
        }
        if (preferencesStore.getBoolean(PreferencesKey.FORGET_ME, false)) {
            synchronized(pending) { pending.clear() }
            for (id in batchStore.listBatchIds()) {
                batchStore.deleteBatch(id)
            }
        }
    }

    override fun toJson(event: GestureEvent): JSONObject =
        JSONObject()
            .put("id", event.uuid)
            .put("type", event.type)
            .put("name", event.name)
            .put("label", event.label)
            .put("start_x", event.startX)
            .put("start_y", event.startY)
            .put("end_x", event.endX)
            .put("end_y", event.endY)
            .put("timestamp", event.timestamp)
            .put("uptime", event.uptime)
            .put("metadata", event.metadata)
            .also { json ->
                when (event) {
                    is ScreenViewEvent -> json
                        .put("url", event.url)
                        .put("screen_name", event.screenName)
                        .put("duration", event.duration)
                        .put("screen_number", event.screenNumber)
                        .put("custom_vars", JSONArray(event.customVars.map {
                            JSONObject().put("index", it.index).put("key", it.key).put("value", it.value)
                        }))
                    is Type24Event -> json.put("screen_number", event.screenNumber)
                    is UnresponsiveTapEvent -> json.put("path", event.path).put("unresponsive", event.unresponsive)
                    is LongPressEvent -> json.put("path", event.path)
                    is SwipeSlowEvent -> json.put("path", event.path).put("direction", event.direction)
                    is FastSwipeEvent -> json
                        .put("path", event.path)
                        .put("direction", event.direction)
                        .put("velocity", event.velocity)
                        .put("distance", event.distance)
                }
            }
}
