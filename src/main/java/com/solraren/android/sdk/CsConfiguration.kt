package com.solraren.android.sdk

import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore
import com.solraren.android.internal.features.config.models.JsonConfig

/**
 * The project configuration in force: the remote configuration JSON kept under
 * RAW_CONFIGURATION_AS_JSON (its "endpoint" is where events go, its "bucket" how many make a batch)
 * together with the user's opt-in/opt-out (TRACKING_ENABLE).
 */
class CsConfiguration(private val preferencesStore: PreferencesStore) {

    private var cachedRaw: String? = null
    private var cachedRoot: JsonConfig.RootConfig? = null

    /** The whole stored configuration, or null when none is stored or it does not parse. */
    internal val rootConfig: JsonConfig.RootConfig?
        @Synchronized get() {
            val raw = preferencesStore.getString(PreferencesKey.RAW_CONFIGURATION_AS_JSON, null)
            if (raw != cachedRaw) {
                cachedRaw = raw
                cachedRoot = raw?.let { JsonConfig.parse(it) }
            }
            return cachedRoot
        }

    /** The project configuration, or null when none is stored or it does not parse. */
    internal val projectConfiguration: JsonConfig.ProjectConfiguration?
        get() = rootConfig?.projectConfigurations?.projectConfig

    /** The collection endpoint, or null without a configuration. */
    val endpoint: String?
        get() = projectConfiguration?.endpoint?.takeIf { it.isNotEmpty() }

    /** Events per batch (at least 1). */
    val bucketSize: Int
        get() = projectConfiguration?.bucketSize?.takeIf { it > 0 } ?: SdkDefaults.BUCKET_SIZE

    /**
     * Tracking runs only with a configuration that enables it and a user who has not opted out.
     * Without an explicit choice the configuration's opt_out_by_default decides.
     */
    val isTrackingEnabled: Boolean
        get() {
            val config = projectConfiguration ?: return false
            if (!config.trackingEnabled) return false
            return preferencesStore.getBoolean(PreferencesKey.TRACKING_ENABLE, !config.optOutByDefault)
        }

    /** Opt in (true) or out (false) of tracking. */
    fun setTrackingEnabled(enabled: Boolean) {
        preferencesStore.putBoolean(PreferencesKey.TRACKING_ENABLE, enabled)
    }
}
