/*
 * Holds a manual's name, type and URL, which Gson reads from same-named JSON keys, and can be
 * parceled for bundles.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Manual(
    @SerializedName("friendlyName") var friendlyName: String,
    @SerializedName("type") var type: String,
    @SerializedName("url") var url: String
) : Parcelable
