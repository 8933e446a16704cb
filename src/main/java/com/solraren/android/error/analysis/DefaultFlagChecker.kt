/*
 * Fallback flag checker used when there is no current session; it reports every flag as disabled.
 */
package com.solraren.android.error.analysis

import com.solraren.android.internal.features.config.models.JsonConfig

internal object DefaultFlagChecker : (JsonConfig.ProjectConfiguration, String) -> Boolean {
    override fun invoke(p1: JsonConfig.ProjectConfiguration, p2: String): Boolean = false
}
