package com.solraren.android.sdk

import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger

/**
 * What the replay tells of its session with each batch (the batch header): session, screen and
 * user, the batch's number in the run, the screen size and the recording quality in force.
 */
internal class ReplayDataCollector(
    private val preferencesStore: PreferencesStore,
    private val configuration: CsConfiguration,
    private val deviceInfo: DeviceInfo,
    private val replayInputCapture: ReplayInputCapture,
    private val networkStateInfo: NetworkChangeMonitor,
    private val timestampWindow: TimestampWindow,
    private val frameClock: FrameClock,
) {
    private val batchNumber = AtomicInteger()

    /** The quality the configuration sets (its Wi-Fi setting; the replay is sent on Wi-Fi). */
    val qualityLevel: QualityLevel
        get() = QualityLevel.fromString(
            configuration.projectConfiguration?.sessionReplay?.recordingQualityWifi ?: QualityLevel.DEFAULT_QUALITY
        )

    fun batchHeader(): JSONObject =
        JSONObject()
            .put("session_number", preferencesStore.getInt(PreferencesKey.SESSION_ID, 0))
            .put("screen_number", preferencesStore.getInt(PreferencesKey.SCREEN_NUMBER, 0))
            .put("user_id", UserIdProvider(preferencesStore).getUserId())
            .put("batch_number", batchNumber.incrementAndGet())
            .put("timestamp", timestampWindow.clock.now())
            .put("screen_width", deviceInfo.displayMetrics.widthPixels)
            .put("screen_height", deviceInfo.displayMetrics.heightPixels)
            .put("quality", qualityLevel.name)
}
