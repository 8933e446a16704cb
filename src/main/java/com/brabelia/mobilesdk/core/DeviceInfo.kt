/*
 * Describes the host app and device and turns that into an encoded client id. Version, OS, model
 * and app name are read once at construction; getEncodedDeviceId joins them with a stored
 * installation id and the optional unique id, serializes the result to JSON, Base64-encodes it and
 * caches it. DbContext and CoreContext must be configured first, otherwise it throws.
 */
package com.brabelia.mobilesdk.core

import android.app.Application
import android.os.Build
import android.util.Base64
import com.brabelia.mobilesdk.SurveySDK
import com.brabelia.mobilesdk.core.framework.GsonProvider
import com.brabelia.mobilesdk.database.DbContext
import com.brabelia.mobilesdk.utils.Logger
import java.util.UUID

class DeviceInfo(application: Application) {

    val versionName: String
    val osVersion: String = Build.VERSION.RELEASE
    val deviceModel: String = Build.MODEL
    val appName: String

    /**
     * Last encoded id and the unique id it was built from; the cached id is returned only while
     * the provider still reports that same unique id, with a null provider or null id counted as
     * empty.
     */
    var cachedId: String? = null
    var cachedUniqueId: String = ""

    init {
        val appContext = application.applicationContext
        val info = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
        versionName = info.versionName ?: ""
        val appInfo = appContext.applicationInfo
        val stringId = appInfo.labelRes
        // A labelRes of 0 means the label is a plain string rather than a string resource.
        appName = if (stringId == 0) appInfo.nonLocalizedLabel.toString() else appContext.getString(stringId)
    }

    fun getEncodedDeviceId(): String {
        val existsId = cachedId
        // Elvis binds tighter than ==, so the comparison is against the provider's id or an empty
        // string.
        if (existsId != null && cachedUniqueId == SurveySDK.uniqueIdProvider?.getUniqueId() ?: "") {
            return existsId
        }
        val prefModule = DbContext.instance?.module?.pref
            ?: throw Exception(Logger.joinWithSpace("☠️", "DbContext is not configured. Please configure."))
        val storedId = prefModule.getPref("generatedDeviceId", UUID.randomUUID().toString())
        var deviceId = storedId
        cachedUniqueId = SurveySDK.uniqueIdProvider?.getUniqueId() ?: ""
        if (cachedUniqueId.isNotEmpty()) {
            // For example, stored id abc with unique id u1 gives abc_u1, while an empty unique id
            // leaves just abc.
            deviceId = "${storedId}_${cachedUniqueId}"
        }
        val clientInfo = ClientInfoPayload(
            installationId = deviceId, model = deviceModel, osVersion = osVersion, appName = appName,
            appVersion = versionName, sdkVersion = getVariableValue())
        val json = GsonProvider.gson.toJson(clientInfo)
        val base64 = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
        // NO_WRAP keeps the Base64 text on one line, so the returned id never contains line
        // breaks.
        cachedId = "v2-".plus(base64)
        return cachedId as String
    }

    companion object {
        private fun getVariableValue(): String {
            val coreContext = CoreContext.instance
                ?: throw Exception(Logger.joinWithSpace("☠️", "CoreContext is not configured. Please configure."))
            return coreContext.module.config.variableInfo.getSecondaryVersion()
        }
    }
}
