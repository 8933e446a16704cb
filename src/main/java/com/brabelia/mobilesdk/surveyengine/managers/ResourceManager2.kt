/*
 * Serves text strings for survey states by reading a per-state JSON list of key/value resources
 * from the survey package and caching each list by state code. initialize must run first: it
 * stores the session that every other method reads and preloads the list for the pending state,
 * which getText then searches. A lookup tries the cached list first; if the list or the key is
 * missing, it reads the file again and replaces the cache entry. Any exception during lookup is
 * logged and yields an empty string.
 */
package com.brabelia.mobilesdk.surveyengine.managers

import com.brabelia.mobilesdk.core.CoreContext
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.packages.ResourceInfo
import com.brabelia.mobilesdk.utils.LoggerHolder

internal class ResourceManager2 : EngineContextHolder() {
    /**
     * State code to its loaded resource list; an empty list is stored when the schema version
     * lacks the resource feature.
     */
    private val textCache = mutableMapOf<Int, List<ResourceInfo>>()

    fun getText(key: String): String {
        return lookupText(key, engineContext.pendingStateCode)
    }

    /**
     * Returns as soon as the cached list holds the key; a missing key or list triggers a reload
     * even if an entry exists.
     */
    fun lookupText(key: String, stateCode: Int): String {
        try {
            var resources = textCache[stateCode]
            resources?.let {
                val text = resources.firstOrNull { it.key == key }?.value
                text?.let { return text }
            }

            // The fresh list overwrites the cached one, so a key absent from the file is re-read
            // on every request.
            resources = loadResources(stateCode)
            textCache[stateCode] = resources

            val text = resources?.firstOrNull { it.key == key }?.value
            text?.let { return text }
        } catch (ex: Exception) {
            LoggerHolder.logger.reportError("Failed to get resource text.", ex)
        }

        return ""
    }

    // Resources are only read when the survey's schema version supports the resource manager.
    private fun loadResources(stateCode: Int): List<ResourceInfo> {
        val progressManager = engineContext.progressManager
        // A schema version with no entry in resourceMap counts as lacking the feature.
        val features = progressManager.resourceMap[progressManager.engineContext.configs.schemaVersion]
        if (features != null && features.contains(Feature.RESOURCE_MANAGER)) {
            // From initialize this exception reaches the caller; from lookupText it is caught and
            // logged.
            val cc = CoreContext.instance ?: throw Exception(LoggerHolder.logger.joinWithSpace("☠️", "CoreContext is not configured. Please configure."))
            val packages = cc.module.packages

            // For state code 7 this resolves to the package URI plus texts/res_7.json.
            val resourceFilePath = packages.pathService.getPackageUri(
                engineContext.packageVersion,
                engineContext.serverId,
                engineContext.surveyId,
            ).buildUpon()
                .appendPath("texts")
                .appendPath("res_$stateCode.json")
                .build()

            return packages.fileService.readJson(Array<ResourceInfo>::class.java, resourceFilePath).toList()
        }
        return emptyList()
    }

    /**
     * Sets the session before loading, since loadResources reads it.
     */
    fun initialize(engineContext: EngineSession) {
        this.engineContext = engineContext
        textCache[engineContext.pendingStateCode] = loadResources(engineContext.pendingStateCode)
    }

    /**
     * Repeats the feature check, so unsupported schemas get an empty string without touching the
     * cache.
     */
    fun getNoResponseText(stateCode: Int): String {
        val progressManager = engineContext.progressManager
        val features = progressManager.resourceMap[progressManager.engineContext.configs.schemaVersion]
        return if (features != null && features.contains(Feature.RESOURCE_MANAGER)) {
            lookupText("WI_NO_RESPONSE", stateCode)
        } else {
            ""
        }
    }
}
