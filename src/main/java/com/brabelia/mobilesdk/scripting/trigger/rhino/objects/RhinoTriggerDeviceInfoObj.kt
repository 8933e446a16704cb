/*
 * Exposes device details to Rhino trigger scripts as the read-only JavaScript properties model,
 * os, platform and uniqueID. Every getter first looks up CoreContext.instance and throws when it
 * is null, so the core context must be configured before a script reads any of them. The load
 * method attaches an instance to a script scope by setting its parent scope and the prototype
 * found in that scope for its class name.
 */
package com.brabelia.mobilesdk.scripting.trigger.rhino.objects

import com.brabelia.mobilesdk.SurveySDK
import com.brabelia.mobilesdk.core.CoreContext
import com.brabelia.mobilesdk.scripting.common.ScriptingCommonHolder
import com.brabelia.mobilesdk.utils.joinWithSpace
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.annotations.JSGetter

class RhinoTriggerDeviceInfoObj : ScriptableObject() {
    private val deviceInfo = ScriptingCommonHolder()

    @JSGetter("model")
    fun model(): String {
        val context = CoreContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure."))
        return context.module.device.deviceModel
    }

    @JSGetter("os")
    fun os(): String {
        val context = CoreContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure."))
        return context.module.device.osVersion
    }

    @JSGetter("platform")
    fun platform(): String {
        // The context lookup runs even though the value returned below does not depend on it, so
        // this getter throws like the others when the core is unconfigured.
        val context = CoreContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure."))
        context.module.device
        // The platform name is fixed for this SDK.
        return "Android"
    }

    @JSGetter("uniqueID")
    fun uniqueId(): String {
        val context = CoreContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure."))
        context.module.device
        // Yields an empty string when no unique id provider is set or the provider returns null.
        return SurveySDK.uniqueIdProvider?.getUniqueId() ?: ""
    }

    /**
     * load passes this name to getClassPrototype, so it must match the name the class is
     * registered under in the scope.
     */
    override fun getClassName(): String {
        return "RhinoTriggerDeviceInfoObj"
    }

    fun load(scope: Scriptable) {
        parentScope = scope
        prototype = getClassPrototype(scope, className)
    }
}
