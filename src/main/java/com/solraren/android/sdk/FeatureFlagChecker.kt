package com.solraren.android.sdk

import com.solraren.android.internal.features.config.models.JsonConfig

/**
 * A feature is on when the flags hold an enabled flag of that name whose min_version is not above
 * the SDK's version (versions compare number by number: "4.9" is below "4.22").
 */
internal object FeatureFlagChecker {
    private const val SDK_VERSION = "4.22.0"

    fun isEnabled(flags: List<JsonConfig.FeatureFlag>, name: String): Boolean =
        flags.any { it.name == name && it.enabled && compareVersions(it.minVersion, SDK_VERSION) <= 0 }

    private fun compareVersions(a: String, b: String): Int {
        val left = a.split('.').map { it.toIntOrNull() ?: 0 }
        val right = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(left.size, right.size)) {
            val diff = left.getOrElse(i) { 0 } - right.getOrElse(i) { 0 }
            if (diff != 0) return diff
        }
        return 0
    }
}
