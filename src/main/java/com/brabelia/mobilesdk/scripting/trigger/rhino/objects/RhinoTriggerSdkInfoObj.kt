/*
 * Exposes the host app version and the SDK version to Rhino trigger scripts as read-only
 * JavaScript properties. Both getters throw when CoreContext.instance is null, so the core context
 * must be configured before either is read. The load method attaches an instance to a script scope
 * by setting its parent scope and the prototype found in that scope for its class name.
 */
package com.brabelia.mobilesdk.scripting.trigger.rhino.objects

import com.brabelia.mobilesdk.BrabeliaSDK
import com.brabelia.mobilesdk.core.CoreContext
import com.brabelia.mobilesdk.scripting.common.ScriptingCommonHelper
import com.brabelia.mobilesdk.utils.joinWithSpace
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.annotations.JSGetter

class RhinoTriggerSdkInfoObj : ScriptableObject() {
    private val sdkInfo = ScriptingCommonHelper()

    @JSGetter("hostAppVersion")
    fun hostAppVersion(): String {
        val context = CoreContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure."))
        return context.module.device.versionName
    }

    @JSGetter("sdkVersion")
    fun sdkVersion(): String {
        val context = CoreContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure."))
        context.module.device
        // Read from BrabeliaSDK rather than from the context, yet still gated by the context check
        // above.
        return BrabeliaSDK.sdkVersion
    }

    override fun getClassName(): String {
        return "RhinoTriggerSdkInfoObj"
    }

    fun load(scope: Scriptable) {
        parentScope = scope
        prototype = getClassPrototype(scope, className)
    }
}
