/*
 * Carries one ordered product's display values; image, currency code and discount text may be
 * null.
 */
package bbm.orderhistory.details.widget

data class OrderHistoryProductItemViewContent(
    val name: String,
    val quantity: Int,
    val purchasePrice: Double,
    val imageUrl: String?,
    val currencyCode: String?,
    val productDiscount: String?
)
