/*
 * Gson maps the JSON strings "0" to "2" onto these; value holds the matching number.
 */
package com.brabelia.mobilesdk.ui

import com.google.gson.annotations.SerializedName

enum class OpenTextAppearance(val value: Int) {
    @SerializedName("0")
    TEXT_FIELD(0),

    @SerializedName("1")
    PARAGRAPH(1),

    @SerializedName("2")
    ESSAY(2)
}
