/*
 * Gson model implementing BackendRange, mapping JSON lowerBound to from and upperBound to to.
 */
package com.velnerix.bbm.app.net.model.backend

import com.google.gson.annotations.SerializedName

data class BackendRangeImpl(
    @SerializedName("lowerBound") override val from: Double,
    @SerializedName("upperBound") override val to: Double
) : BackendRange
