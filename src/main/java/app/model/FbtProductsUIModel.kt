/*
 * Holds a list of products together with one total price.
 */
package app.model

data class FbtProductsUIModel(
    val products: List<com.velnerix.bbm.app.domain.model.Product>,
    val totalPrice: Double
)
