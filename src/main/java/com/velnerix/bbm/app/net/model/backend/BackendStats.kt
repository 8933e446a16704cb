/*
 * Gson wrapper holding optional stats fields read from the stats_fields JSON key.
 */
package com.velnerix.bbm.app.net.model.backend

import com.google.gson.annotations.SerializedName

data class BackendStats(
    @SerializedName("stats_fields") val statsFields: BackendStatsFields?
)
