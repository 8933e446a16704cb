package com.solraren.android.sdk

import com.solraren.android.internal.features.config.models.JsonConfig

/**
 * Reads a feature flag of a project configuration for the running session: on when the
 * configuration holds an enabled flag of that name for this SDK version.
 */
internal class ConfigFlagReader(
    private val session: SdkSession,
) : (JsonConfig.ProjectConfiguration, String) -> Boolean {
    override fun invoke(configuration: JsonConfig.ProjectConfiguration, flag: String): Boolean =
        FeatureFlagChecker.isEnabled(configuration.featureFlags, flag)
}
