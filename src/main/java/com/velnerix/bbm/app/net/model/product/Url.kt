/*
 * Gson fills the SEO id, SEO text and shareable link from matching keys; all nullable.
 */
package com.velnerix.bbm.app.net.model.product

import com.google.gson.annotations.SerializedName

data class Url(
    @SerializedName("seoId")
    val seoId: String?,
    @SerializedName("seoText")
    val seoText: String?,
    @SerializedName("shareableUrl")
    val shareableUrl: String?
)
