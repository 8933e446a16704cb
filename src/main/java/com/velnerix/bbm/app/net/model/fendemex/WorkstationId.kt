/*
 * Workstation identifier shared by request bodies. Only value is required; the serial number and
 * workstation number default to null, so each caller sets just the one it needs.
 */
package com.velnerix.bbm.app.net.model.fendemex

import com.google.gson.annotations.SerializedName

data class WorkstationId(
    @SerializedName("value")
    val value: String,
    @SerializedName("SerialNumber")
    val serialNumber: String? = null,
    @SerializedName("WorkstationNumber")
    val workstationNumber: String? = null,
)
