/*
 * Date-time text under the JSON key "value", with an optional L10nDate string defaulting to null.
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

data class DateTime(
    @SerializedName("value")
    val value: String,
    @SerializedName("L10nDate")
    val l10nDate: String? = null
)
