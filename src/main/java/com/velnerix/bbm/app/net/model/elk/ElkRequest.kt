/*
 * Holds a request body that Gson turns into JSON, with each `@SerializedName` fixing the key
 * whatever the Kotlin property is called. The outer class groups a response code, correlation id,
 * metadata, request text, level, message and user info, and the nested classes give the structured
 * parts their own JSON objects.
 */
package com.velnerix.bbm.app.net.model.elk

import com.google.gson.annotations.SerializedName

data class ElkRequest(
    @SerializedName("upstream_response")
    val upstreamResponse: UpstreamResponse,
    @SerializedName("CORRELATION_ID")
    val correlationId: String?,
    @SerializedName("metadata")
    val metadata: Metadata?,
    @SerializedName("upstream_request")
    val upstreamRequest: String?,
    @SerializedName("level")
    val level: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("userInfo")
    val userInfo: UserInfo?
) {

    // Fixed values sent with every request; not part of equality or copy
    @SerializedName("AKANA_APP_NAME")
    val akanaAppName: String = "Android 7.5 142"

    /**
     * Gson writes these two like the constructor fields.
     */
    @SerializedName("AKANA_APP_ID")
    val akanaAppId: String = "YOUR_AKANA_APP_ID"

    /**
     * By default Gson leaves out null fields, so a null code gives an empty object.
     */
    data class UpstreamResponse(
        @SerializedName("code")
        val code: Int?
    )

    data class UserInfo(
        @SerializedName("error_code")
        val errorCode: Int?,
        @SerializedName("context")
        val context: String?
    )

    /**
     * Every field is a nullable String, including line, so a numeric line must be turned into text
     * first.
     */
    data class Metadata(
        @SerializedName("file")
        val file: String?,
        @SerializedName("app_version")
        val appVersion: String?,
        @SerializedName("android_device")
        val androidDevice: String?,
        @SerializedName("function")
        val function: String?,
        @SerializedName("android_version")
        val androidVersion: String?,
        @SerializedName("line")
        val line: String?
    )
}
