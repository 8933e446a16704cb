/*
 * Holds the flat product values that ProductInfoBinder reads when filling a product summary view.
 * Because it implements PriceFormatData, the same object is handed to PriceFormatter, which can
 * read its currency code, unit code and container type.
 */
package product.info

import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.ProductAverageRating
import com.velnerix.bbm.app.domain.model.Roundel
import com.velnerix.bbm.app.utils.PriceFormatter

data class ProductInfoParameters(
    val name: String,
    val price: Double?,
    val wasPrice: Double?,
    val wasUnitPrice: Double?,
    val wasWasPrice: Double?,
    val saving: Double?,
    val unitSaving: Double?,
    override val currencyCode: String,
    val imageUrl: String?,
    val averageRating: ProductAverageRating?,
    val unitPrice: Double?,
    override val unitCode: String?,
    val promotion: String?,
    val taxes: List<*>?,
    val unitPriceDisplay: Boolean,
    override val containerType: String?,
    val roundel: Roundel?,
    val fullProduct: Product
) : PriceFormatter.PriceFormatData {

    companion object Factory2 {
        @JvmStatic
        fun create(product: Product) = ProductInfoParameters(
                name = product.name,
                price = product.priceIncTax,
                wasPrice = product.wasPrice,
                wasUnitPrice = product.wasUnitPrice,
                wasWasPrice = product.wasWasPrice,
                saving = product.saving,
                unitSaving = product.unitSaving,
                currencyCode = product.currencyCode,
                imageUrl = product.getPrimaryImage(),
                averageRating = product.averageRating,
                unitPrice = product.unitPrice,
                unitCode = product.unitCode,
                promotion = product.promotion,
                taxes = product.taxes,
                unitPriceDisplay = product.unitPriceDisplay,
                containerType = product.containerType,
                roundel = product.roundel,
                fullProduct = product
        )
    }
}
