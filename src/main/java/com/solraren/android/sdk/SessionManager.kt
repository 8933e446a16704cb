package com.solraren.android.sdk

import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore
import com.solraren.android.internal.features.config.models.JsonConfig

/**
 * The session state SessionStartFilter works on: the SDK's preferences (the session number is
 * SESSION_ID, the screen count SCREEN_NUMBER, the last event's time LAST_EVENT_TIMESTAMP) and the
 * project configuration in force (its session timeout).
 */
internal class SessionManager(
    @JvmField val preferencesStore: PreferencesStore,
    private val configuration: CsConfiguration,
) {
    /** The current session's number, carried on from the stored one. */
    @JvmField
    var sessionNumber: Int = preferencesStore.getInt(PreferencesKey.SESSION_ID, 0)

    @JvmField
    val logger = Logger("SessionManager")

    /** Null without a project configuration. */
    fun getProjectConfiguration(): JsonConfig.ProjectConfiguration? = configuration.projectConfiguration

    /** The crash handler setting of the project configuration in force; null without one. */
    val crashConfig: CrashConfig?
        get() = getProjectConfiguration()?.let { CrashConfig(it.crashHandler) }
}
