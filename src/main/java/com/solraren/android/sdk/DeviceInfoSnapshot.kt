/*
 * Builds an immutable record of device and display details. The nested builder reads each value
 * from a DisplayInfoProvider once, when it is constructed. It also stamps the current time in
 * milliseconds and starts with an empty events array. Callers set sessionId and pageIndex on the
 * builder before passing it to the snapshot.
 */
package com.solraren.android.sdk

import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

internal class DeviceInfoSnapshot(builder: DeviceInfoSnapshotBuilder) {

    val sessionId = builder.sessionId
    val pageIndex = builder.pageIndex
    val viewportWidth = builder.viewportWidth
    val deviceModel = builder.deviceModel
    val osVersion = builder.osVersion
    val appVersion = builder.appVersion
    val locale = builder.locale
    val userAgent = builder.userAgent
    val typeOrigin = builder.typeOrigin
    val deviceResolution = builder.deviceResolution
    /**
     * Holds the builder's own JSONArray instance, so items added through either object appear in
     * both.
     */
    val events = builder.events
    val timestamp = builder.timestamp

    internal class DeviceInfoSnapshotBuilder(deviceInfo: DisplayInfoProvider) {

        val viewportWidth = deviceInfo.viewportWidth
        val deviceModel = deviceInfo.deviceModel
        val osVersion = deviceInfo.osVersion
        val appVersion = deviceInfo.appVersion
        val locale = deviceInfo.locale
        val userAgent = deviceInfo.userAgent
        val typeOrigin: JSONObject = deviceInfo.typeOrigin
        val deviceResolution: JSONObject = deviceInfo.deviceResolutionJson
        val events = JSONArray()
        val timestamp = Date().time.toLong()
        var sessionId: String? = null
        var pageIndex = 0
    }
}
