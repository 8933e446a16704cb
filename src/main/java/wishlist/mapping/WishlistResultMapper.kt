/*
 * Converts a WishListProductResult into the WishlistDetails screen model. Each line item becomes a
 * WishlistDetailsItem with help from the repairability, product-content and message mappers, and
 * the total is formatted by CurrencyFormatter.
 */
package wishlist.mapping

import app.wishlist.model.WishlistDetails
import app.wishlist.model.WishlistDetailsItem
import com.velnerix.bbm.app.domain.model.TotalValue
import com.velnerix.bbm.app.domain.model.wishlists.WishListProductResult
import com.velnerix.bbm.app.domain.model.wishlists.WishListProduct as WishlistItem
import com.velnerix.bbm.app.utils.CurrencyFormatter

class WishlistResultMapper (
        private val repairMapper: RepairabilityMapper,
        private val productContentMapper: ProductContentMapper,
        private val messageMapper: WishlistMessageMapper
): WishlistMapper {
    override fun map(result: WishListProductResult): WishlistDetails {
        return WishlistDetails(
                wishlistItems = result.wishListProductItems.mapNotNull(::toWishlistItem),
                totalValue = formatTotal(result.totalValue)
        )
    }

    /**
     * Lines whose product is null yield null, and mapNotNull in map drops them, so the list can be
     * shorter than the input. Add to basket is disabled only when productStatus is exactly
     * "NotForSale", and the delivery message is built with forcePrice left false.
     */
    private fun toWishlistItem(item: WishlistItem): WishlistDetailsItem? =
            item.product?.let { product ->
                WishlistDetailsItem(
                        id = item.wishlistLineItemId,
                        isAddToBasketButtonEnabled = product.productStatus != "NotForSale",
                        infoMessage = messageMapper.buildDeliveryMessage(product),
                        productContent = productContentMapper.toProductContent(product, item.quantity),
                        repairImageUrl = repairMapper.filterRepairabilityScore(product.repairabilityIndexImageUrl),
                        product = product,
                        quantity = item.quantity)
            }

    /**
     * The currency code and amount are handed unchanged to CurrencyFormatter.format2, which does
     * all of the formatting.
     */
    private fun formatTotal(value: TotalValue): String = CurrencyFormatter.format2(value.currencyCode, value.amount)
}
