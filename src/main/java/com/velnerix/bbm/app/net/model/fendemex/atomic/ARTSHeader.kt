/*
 * Gson model of a message header: each property is bound to a capitalised JSON key, grouping the
 * business unit, date-time, till, workstation and an optional response.
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.fendemex.WorkstationId

data class ARTSHeader(
    @SerializedName("BusinessUnit")
    val businessUnit: BusinessUnit,
    @SerializedName("DateTime")
    val dateTime: DateTime,
    @SerializedName("TillID")
    val tillId: String?,
    @SerializedName("WorkstationID")
    val workstationId: WorkstationId,
    @SerializedName("Response")
    val response: Response? = null) {
    /**
     * Holds the optional BusinessError list; both the wrapper and the list default to null.
     */
    data class Response(
        @SerializedName("BusinessError")
        val businessError: ArrayList<BusinessError>? = null
    )
}
