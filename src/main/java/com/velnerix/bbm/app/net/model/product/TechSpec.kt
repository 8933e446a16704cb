/*
 * Name and value of one technical spec, read by Gson; both nullable.
 */
package com.velnerix.bbm.app.net.model.product

import com.google.gson.annotations.SerializedName

data class TechSpec(
    @SerializedName("name")
    val name: String?,
    @SerializedName("value")
    val value: String?
)
