package com.solraren.android.sdk

import com.solraren.android.internal.features.config.models.JsonConfig

/**
 * Picks the project configuration in force: the god mode one while god mode (client mode) is on,
 * else the regular one.
 */
internal class ConfigurationChooser {
    fun choose(rootConfig: JsonConfig.RootConfig, godMode: Boolean): JsonConfig.ProjectConfiguration =
        if (godMode) {
            rootConfig.projectConfigurations.godModeProjectConfig
        } else {
            rootConfig.projectConfigurations.projectConfig
        }
}
