/*
 * Wraps an engine module in a global slot and builds a new session per call.
 */
package com.brabelia.mobilesdk.surveyengine

internal class EngineContext(val module: EngineModule) {
    fun createSession(): EngineSession = EngineSession(module)

    companion object {
        var instance: EngineContext? = null
    }
}
