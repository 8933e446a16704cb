/*
 * Gson model nesting resonance, schemes and items down to an ID string; every level is nullable
 * and defaults to null, so RelatedProductEanMapper null-checks each step.
 */
package com.velnerix.bbm.app.net.model.relatedproducts

import com.google.gson.annotations.SerializedName

data class RelatedProductsResult(
    @SerializedName("resonance") val resonance: Resonance? = null
) {
    data class Resonance(
        @SerializedName("schemes") val schemes: List<Scheme>? = null
    ) {
        data class Scheme(
            @SerializedName("items") val items: List<Item>? = null
        ) {
            data class Item(
                @SerializedName("ID") var id: String? = null
            )
        }
    }
}
