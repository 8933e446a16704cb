package com.solraren.android.sdk

import com.solraren.android.internal.features.config.models.JsonConfig

/**
 * The feature flags of the project configuration in force (none before the SDK has a
 * configuration).
 */
internal object FeatureFlagRegistry {
    val current: List<JsonConfig.FeatureFlag>
        get() = SdkInstance.userPrefs?.projectConfiguration?.featureFlags ?: emptyList()
}
