/*
 * Holds the display values for one product line of an order. The image URL, currency code and
 * discount may be null, so consumers must handle their absence.
 */
package orderhistory

data class OrderHistoryProductItemViewContent(val name: String,
                                              val quantity: Int,
                                              val purchasePrice: Double,
                                              val imageUrl: String?,
                                              val currencyCode: String?,
                                              val productDiscount: String?)
