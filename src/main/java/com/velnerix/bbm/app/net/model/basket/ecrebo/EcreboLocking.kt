/*
 * Holds one non-null flag that Gson reads and writes under the JSON key lockCodeToTransaction.
 */
package com.velnerix.bbm.app.net.model.basket.ecrebo

import com.google.gson.annotations.SerializedName

data class EcreboLocking(
    @SerializedName("lockCodeToTransaction")
    val lockCodeToTransaction: Boolean
)
