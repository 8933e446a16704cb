/*
 * Gson-mapped beacon identity: a UUID string with optional major and minor numbers, either of
 * which may be null.
 */
package com.brabelia.mobilesdk.trigger

import com.google.gson.annotations.SerializedName

class TriggerBeaconInfo(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("major")
    val major: Int?,
    @SerializedName("minor")
    val minor: Int?
)
