/*
 * Describes one wishlist row for display: its id, whether adding it to the basket is enabled, an
 * optional info message and the product content it shows. The empty companion objects give
 * companion extension functions somewhere to attach.
 */
package app.wishlist.model

import androidx.annotation.StringRes
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.ProductAverageRating

data class WishlistDetailsItem(
        val id: String,
        val isAddToBasketButtonEnabled: Boolean,
        val infoMessage: InfoMessage?,
        val productContent: ProductContent,
        val repairImageUrl: String?,
        val product: Product?,
        val quantity: Int
) {
    companion object

    data class InfoMessage(
            val isExternalLink: Boolean,
            @StringRes val stringResId: Int,
            val stringArgs: ArrayList<*>
    )

    data class ProductContent(
            val ean: String,
            val currencyCode: String,
            val unitCode: String?,
            val containerType: String?,
            val priceIncTax: Double?,
            val unitPrice: Double?,
            val quantity: Int,
            val averageRating: ProductAverageRating?,
            val product: Product
    ) {
        companion object
    }
}
