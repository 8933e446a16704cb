/*
 * Gson maps a basket JSON body into these classes: data.attributes carries the basket itself, and
 * meta carries the profile, the merge status and any warnings, each of which may be absent.
 */
package com.velnerix.bbm.app.net.model.basket

import com.google.gson.annotations.SerializedName

class BasketResponse (
    @SerializedName("data")
    val data: Data,
    @SerializedName("meta")
    val meta: Meta) {
         data class Data(
             @SerializedName("attributes")
             val attributes : BasketAttributes) {

         }
    data class Meta (@SerializedName("profile") val profile : String?,@SerializedName("mergeStatus") val mergeStatus : String?,@SerializedName("warnings") val warnings : List<Warning>?) {
    }

    /**
     * Inside Warning, the name Meta means the nested Warning.Meta rather than the outer Meta,
     * because the inner class shadows it.
     */
    data class Warning (
            @SerializedName("status") val status : Int?,
            @SerializedName("links") val links : Links?,
            @SerializedName("code") val code : String?,
            @SerializedName("title") val title : String?,
            @SerializedName("detail") val detail : String?,
            @SerializedName("meta") val meta : Meta?) {
        /**
         * The JSON key about is read into the property named profile.
         */
        data class Links (@SerializedName("about") val profile : String?) {

        }

        data class Meta (@SerializedName("metaData") val metaData : String?,@SerializedName("additionalMetaData") val additionalMetaData : String?) {

        }
    }
}
