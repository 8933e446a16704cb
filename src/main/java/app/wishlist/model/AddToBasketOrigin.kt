package app.wishlist.model

/**
 * Which add-to-basket action failed: one product's button or the add-all of several products.
 * The screen picks its error text from it.
 */
enum class AddToBasketOrigin {
    SINGLE_PRODUCT,
    MULTI_PRODUCT
}
