/*
 * Decides whether session replay may go on for this build: the root configuration is passed
 * through the chooser with a stored client-mode flag, and evaluation stops when no session-replay
 * section results or the running app version is listed as blocked.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore
import com.solraren.android.internal.features.config.models.JsonConfig

internal fun PropagationResult.addBlockedAppRule(
    configuration: CsConfiguration,
    preferenceStore: PreferencesStore,
    configurationChooser: ConfigurationChooser,
    buildInformation: BuildInformation
) = this.withRuleEvaluation("BlockedAppRule") {
    val rootConfig = configuration.rootConfig

    val activeSessionReplay = if (rootConfig != null) {
        val client = preferenceStore.getBoolean(PreferencesKey.CLIENT_MODE_GOD_MODE, false)
        configurationChooser.choose(rootConfig, client).sessionReplay
    } else {
        null
    }

    // A missing root config also reaches here as null, so having no configuration means stop.
    if (activeSessionReplay == null || isBlockedApp(activeSessionReplay, buildInformation)) {
        PropagationResult.PROPAGATE_STOP
    } else {
        PropagationResult.EVALUATE
    }
}

internal fun isBlockedApp(sessionReplay: JsonConfig.SessionReplay, buildInformation: BuildInformation) =
    sessionReplay.blockedAppVersions.any { it == buildInformation.getAppVersion() }
