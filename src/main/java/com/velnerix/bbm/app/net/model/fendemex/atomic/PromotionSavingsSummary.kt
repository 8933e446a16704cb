/*
 * Gson model that carries total promotional savings as one Price.
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

data class PromotionSavingsSummary(
        @SerializedName("TotalSavings") val totalSavings: Price
)
