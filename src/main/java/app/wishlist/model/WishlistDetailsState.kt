/*
 * Immutable wishlist screen state that changes only through copies made by its helpers. toLoading
 * sets the flag, and withData, withError and both success builders clear it, while all other
 * fields carry over.
 */
package app.wishlist.model

data class WishlistDetailsState(
        val isLoading: Boolean = false,
        val data: WishlistDetails? = null,
        val successMessage: SuccessMessage? = null,
        val successMessageWithRecommendations: SuccessMessageWithRecommendations? = null,
        val error: WishlistError? = null,
) {
    /**
     * Only error is reset; the loading flag, data and both success messages are kept.
     */
    fun clearExceptError() = copy(error = null)
    fun clearExceptSuccessMessage() = copy(successMessage = null)
    fun withData(data: WishlistDetails) = copy(isLoading = false, data = data)
    fun withError(error: WishlistError?) = copy(isLoading = false, error = error)
    fun withSuccessMessage(basketQuantity: Int, quantityAdded: Int) = copy(isLoading = false, successMessage = SuccessMessage(basketQuantity, quantityAdded))
    /**
     * This leaves successMessage in place, so both messages can be set at once.
     */
    fun withSuccessMessageWithRecommendations(basketQuantity: Int) = copy(isLoading = false, successMessageWithRecommendations = SuccessMessageWithRecommendations(basketQuantity))
    fun toLoading() = copy(isLoading = true)

    data class SuccessMessage(val basketQuantity: Int, val quantityAdded: Int)
    data class SuccessMessageWithRecommendations(val basketQuantity: Int)
}
