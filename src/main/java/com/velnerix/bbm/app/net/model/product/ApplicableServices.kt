/*
 * Gson reads one "weeeCompliant" JSON boolean into this product model.
 */
package com.velnerix.bbm.app.net.model.product

import com.google.gson.annotations.SerializedName

data class ApplicableServices(
        @SerializedName("weeeCompliant")
        val weeeCompliant: Boolean
)
