/*
 * Declares a script engine: load prepares it from a session and generator code, run executes a
 * script, runResult returns a typed result.
 */
package com.brabelia.mobilesdk.scripting.surveyengine

import com.brabelia.mobilesdk.surveyengine.EngineSession

import java.lang.reflect.InvocationTargetException

internal interface ScriptExecutor {
    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    fun load(engineContext: EngineSession, generatorCode: String)
    fun run(script: String)
    fun <T> runResult(type: Class<T>, script: String): T
}
