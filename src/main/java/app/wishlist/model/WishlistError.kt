/*
 * A closed hierarchy of wishlist failures, so a when over WishlistError can cover every case
 * without an else branch. Add-to-basket errors carry data: an origin, or how many items were not
 * added.
 */
package app.wishlist.model

sealed interface WishlistError {
    sealed interface AddToBasketError : WishlistError {
        data class GenericError(val type: AddToBasketOrigin) : AddToBasketError
        data class SomeItemsNotAdded(val quantity: Int) : AddToBasketError
    }

    sealed interface RetryErrors : WishlistError {
        object FirstRetryError : RetryErrors
        object SecondRetryError : RetryErrors
    }

    object UnspecifiedError : WishlistError

    sealed interface ObjectErrors : WishlistError {
        object FirstObjectError : ObjectErrors
        object SecondObjectError : ObjectErrors
    }
}
