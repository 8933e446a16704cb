/*
 * Builds the wishlist ProductContent model from a domain Product and a line quantity. It copies
 * the price and unit fields unchanged and lets a feature flag decide whether the rating is kept.
 */
package wishlist.mapping

import app.wishlist.model.WishlistDetailsItem.ProductContent
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository

class ProductContentMapper (
        private val flags: FeatureFlagRepository
) {
    fun toProductContent(product: Product, quantity: Int): ProductContent {
        // The rating is hidden only when both conditions hold. A product with valsparAttributes
        // and the flag enabled gets null, while the same product with the flag off keeps its
        // averageRating.
        val rating = when {
            product.valsparAttributes != null && flags.isEnabled(FeatureFlag.ValsparHideRatingAndReviewFlag) -> null
            else -> product.averageRating
        }

        return ProductContent(
                ean = product.ean,
                currencyCode = product.currencyCode,
                unitCode = product.unitCode,
                containerType = product.containerType,
                priceIncTax = product.priceIncTax,
                unitPrice = product.unitPrice,
                quantity = quantity,
                averageRating = rating,
                product = product
        )
    }

}
