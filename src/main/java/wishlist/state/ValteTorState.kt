/*
 * Immutable wishlist summary state; each helper returns a copy with a few fields changed and the
 * rest kept.
 */
package wishlist.state

/**
 * Data Class that gives state for the wishlist summary
 */
data class ValteTorState(
    val isLoading: Boolean = false,
    val items: List<*>? = null,
    val error: ErrorType? = null,
    val showSuccessDeleteMessage: Boolean = false
) {
    /**
     * Clears only error; items, isLoading and the delete flag are kept.
     */
    fun withoutItemsAndLoading() = copy(error = null)

    fun clearItemsAndError() = copy(showSuccessDeleteMessage = false)

    fun withError(error: ErrorType?) = copy(isLoading = false, error = error)

    fun withLoading() = copy(isLoading = true, error = null)

    /**
     * Sets showSuccessDeleteMessage. clearItemsAndError is what resets it, leaving items and error
     * untouched.
     */
    fun withItemsAndSuccess(items: List<*>) = copy(
        isLoading = false, items = items,
        showSuccessDeleteMessage = true
    )

    fun withItems(items: List<*>) = copy(
        isLoading = false,
        items = items
    )
}
