/*
 * Gson-parsed reply carrying one status string, set only by deserialization.
 */
package com.brabelia.mobilesdk.sync.responsemodels

import com.google.gson.annotations.SerializedName

internal class CfrResponse {
    @SerializedName("status")
    lateinit var status: String
        private set
}
