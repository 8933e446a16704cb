/*
 * Gives survey scripts the engine session's stored values through a Rhino host object named
 * Request: item reads one string by key, and toString renders the active entries as a query
 * string. Both read engineContext, so setEngineContext must run before either is called.
 */
package com.brabelia.mobilesdk.scripting.surveyengine.rhino.objects

import com.brabelia.mobilesdk.scripting.surveyengine.rhino.RhinoExecutor
import com.brabelia.mobilesdk.surveyengine.EngineSession

import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.annotations.JSFunction

class RhinoRequestQueryStringObj : ScriptableObject() {
    private lateinit var engineContext: EngineSession

    init {
        parentScope = RhinoExecutor.scope
        prototype = getClassPrototype(RhinoExecutor.scope, className)
    }

    override fun getClassName(): String {
        return "Request"
    }

    @JSFunction
    fun item(key: String?): String? {
        return when {
            // Null keys, empty keys and the literal text "undefined" return null without touching
            // the store.
            key.isNullOrEmpty() or (key == "undefined") -> null
            else -> engineContext.valueManager.store.get(String::class.java, key!!)
        }
    }

    @JSFunction
    override fun toString(): String {
        return engineContext.valueManager.store.getActive()
            .filterKeys { it != "programKey" && it != "scenarioId" }
            .toList()
            .joinToString(separator = "&") { "${it.first}=${it.second!!}" }
    }

    internal fun setEngineContext(engineContext: EngineSession) {
        this.engineContext = engineContext
    }
}
