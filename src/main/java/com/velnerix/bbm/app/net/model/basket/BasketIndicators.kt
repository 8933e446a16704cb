/*
 * Holds optional basket flags; marketplaceType stays null when JSON omits it.
 */
package com.velnerix.bbm.app.net.model.basket

import com.google.gson.annotations.SerializedName

data class BasketIndicators(
        @SerializedName("marketplaceType") val marketplaceType: String?

)
