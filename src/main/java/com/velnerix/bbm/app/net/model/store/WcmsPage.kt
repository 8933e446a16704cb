/*
 * Gson fills fullHtml from JSON, and a missing field leaves it null.
 */
package com.velnerix.bbm.app.net.model.store

import com.google.gson.annotations.SerializedName

data class WcmsPage (
    @SerializedName("fullHtml")
    val fullHtml: String?
)
