package com.solraren.android.sdk

import com.solraren.android.internal.features.config.models.JsonConfig

/**
 * Picks the project configuration in force from the whole configuration: the god mode one while
 * god mode is on, the regular one otherwise.
 */
internal class SessionStats {
    fun forRootConfig(rootConfig: JsonConfig.RootConfig, godMode: Boolean): JsonConfig.ProjectConfiguration =
        if (godMode) {
            rootConfig.projectConfigurations.godModeProjectConfig
        } else {
            rootConfig.projectConfigurations.projectConfig
        }
}
