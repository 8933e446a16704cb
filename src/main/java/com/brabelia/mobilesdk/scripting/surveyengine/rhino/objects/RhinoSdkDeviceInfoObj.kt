/*
 * Exposes device details to survey scripts as read-only properties of a Rhino host object named
 * GetSDKDeviceInfo: UniqueID, Platform, Model and OS. Each getter first requires
 * CoreContext.instance and throws if it is unset, so reading any of these properties from a script
 * fails until the core context is configured. Model and OS come from the configured context's
 * device module.
 */
package com.brabelia.mobilesdk.scripting.surveyengine.rhino.objects

import com.brabelia.mobilesdk.SurveySDK
import com.brabelia.mobilesdk.core.CoreContext
import com.brabelia.mobilesdk.scripting.common.ScriptingCommonHolder
import com.brabelia.mobilesdk.scripting.surveyengine.rhino.RhinoExecutor
import com.brabelia.mobilesdk.utils.joinWithSpace

import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.annotations.JSGetter

class RhinoSdkDeviceInfoObj : ScriptableObject() {

    private val deviceInfo = ScriptingCommonHolder()

    init {
        // Attaches to the shared executor scope and takes the prototype registered there under the
        // name that getClassName returns.
        parentScope = RhinoExecutor.scope
        prototype = getClassPrototype(RhinoExecutor.scope, className)
    }

    override fun getClassName(): String {
        return "GetSDKDeviceInfo"
    }

    @JSGetter("UniqueID")
    @Throws(Exception::class)
    fun uniqueId(): String {
        CoreContext.instance ?: throw Exception(
            joinWithSpace("☠️", "CoreContext is not configured. Please configure.")
        )

        // Returns an empty string when no unique-ID provider is set or when it returns null.
        return SurveySDK.uniqueIdProvider?.getUniqueId() ?: ""
    }

    @JSGetter("Platform")
    @Throws(Exception::class)
    fun platform(): String {
        CoreContext.instance ?: throw Exception(
            joinWithSpace("☠️", "CoreContext is not configured. Please configure.")
        )

        return "Android"
    }

    @JSGetter("Model")
    @Throws(Exception::class)
    fun model(): String {
        val coreContext = CoreContext.instance ?: throw Exception(
            joinWithSpace("☠️", "CoreContext is not configured. Please configure.")
        )

        return coreContext.module.device.deviceModel
    }

    @JSGetter("OS")
    @Throws(Exception::class)
    fun os(): String {
        val coreContext = CoreContext.instance ?: throw Exception(
            joinWithSpace("☠️", "CoreContext is not configured. Please configure.")
        )

        return coreContext.module.device.osVersion
    }
}
