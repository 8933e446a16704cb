/*
 * Exposes the SDK version and host-app version strings to survey scripts as properties of a Rhino
 * host object named GetSDKInfo. Both getters throw until CoreContext.instance is set.
 */
package com.brabelia.mobilesdk.scripting.surveyengine.rhino.objects

import com.brabelia.mobilesdk.core.CoreContext
import com.brabelia.mobilesdk.BrabeliaSDK
import com.brabelia.mobilesdk.scripting.common.ScriptingCommonHelper
import com.brabelia.mobilesdk.scripting.surveyengine.rhino.RhinoExecutor
import com.brabelia.mobilesdk.utils.joinWithSpace

import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.annotations.JSGetter

class RhinoSdkInfoObj : ScriptableObject() {

    private val sdkInfo = ScriptingCommonHelper()

    init {
        parentScope = RhinoExecutor.scope
        prototype = getClassPrototype(RhinoExecutor.scope, className)
    }

    override fun getClassName(): String {
        return "GetSDKInfo"
    }

    @JSGetter("SDKVersion")
    @Throws(Exception::class)
    fun sdkVersion(): String {
        // The SDK version does not depend on the context, yet this getter still refuses to answer
        // before configuration, matching the other getters.
        CoreContext.instance ?: throw Exception(
            joinWithSpace("☠️", "CoreContext is not configured. Please configure.")
        )

        return BrabeliaSDK.sdkVersion
    }

    @JSGetter("HostAppVersion")
    @Throws(Exception::class)
    fun hostAppVersion(): String {
        val coreContext = CoreContext.instance ?: throw Exception(
            joinWithSpace("☠️", "CoreContext is not configured. Please configure.")
        )

        // Read from the configured context's device module.
        return coreContext.module.device.versionName
    }
}
