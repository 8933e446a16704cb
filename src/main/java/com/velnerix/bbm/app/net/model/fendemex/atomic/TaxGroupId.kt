/*
 * Pairs a tax group value with its name, read from the lowercase key value.
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

data class TaxGroupId(@SerializedName("value") val value: String,
                      @SerializedName("Name") val name: String)
