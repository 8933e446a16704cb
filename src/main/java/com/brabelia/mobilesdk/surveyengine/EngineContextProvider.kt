/*
 * Returns the global EngineContext, and throws an exception with a joined warning message when
 * EngineContext.instance is still null.
 */
package com.brabelia.mobilesdk.surveyengine

import com.brabelia.mobilesdk.utils.LoggerHolder

internal abstract class EngineContextProvider {
    companion object {
        fun getContext(): EngineContext {
            return EngineContext.instance
                ?: throw Exception(LoggerHolder.logger.joinWithSpace("\u2620\ufe0f", "EngineContextProvider is not configured. Please configure."))
        }
    }
}
