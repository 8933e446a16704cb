package com.solraren.android.sdk

import com.solraren.android.common.features.preferences.PreferencesStore
import kotlin.random.Random

/**
 * Decides, once per run, whether this session is recorded: always when forced, else only with
 * tracking on, a session replay endpoint and the draw of the configuration's recording rate
 * (a percentage of sessions).
 */
internal class ReplayBuffer(
    private val preferencesStore: PreferencesStore,
    private val configuration: CsConfiguration,
    private val random: Random = Random.Default,
) {
    private var decision: Boolean? = null

    @Synchronized
    fun isRecording(forced: Boolean): Boolean {
        if (forced) return true
        decision?.let { return it }
        val sessionReplay = configuration.projectConfiguration?.sessionReplay
        val recorded = configuration.isTrackingEnabled &&
            sessionReplay != null && sessionReplay.endpoint.isNotEmpty() &&
            random.nextFloat() * 100f < sessionReplay.recordingRate
        decision = recorded
        return recorded
    }
}
