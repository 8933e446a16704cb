/*
 * Client description sent by the SDK: Gson writes each private field under its short
 * SerializedName key, and platform and appFramework fall back to fixed strings when callers omit
 * them.
 */
package com.brabelia.mobilesdk.core

import com.google.gson.annotations.SerializedName

class ClientInfoPayload(
    @SerializedName("i")
    private val installationId: String,
    @SerializedName("m")
    private val model: String,
    @SerializedName("pt")
    private val platform: String = "Android",
    @SerializedName("os")
    private val osVersion: String,
    @SerializedName("af")
    private val appFramework: String = "MobileSDK",
    @SerializedName("an")
    private val appName: String,
    @SerializedName("av")
    private val appVersion: String,
    @SerializedName("sv")
    private val sdkVersion: String
)
