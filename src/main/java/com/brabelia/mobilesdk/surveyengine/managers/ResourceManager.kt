/*
 * Maps integer keys to feature lists; initialize attaches the session and registers
 * Feature.RESOURCE_MANAGER under key 2.
 */
package com.brabelia.mobilesdk.surveyengine.managers

import com.brabelia.mobilesdk.surveyengine.EngineSession

internal class ResourceManager : EngineContextHolder() {
    val resourceMap = linkedMapOf<Int, List<Feature>>()

    fun initialize(engineContext: EngineSession) {
        this.engineContext = engineContext

        resourceMap[2] = listOf(Feature.RESOURCE_MANAGER)
    }
}
