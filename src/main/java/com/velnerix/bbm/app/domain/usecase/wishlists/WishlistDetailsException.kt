/*
 * Groups the wishlist-detail exceptions. Quantity updates and deletes each have a network case and
 * a generic case, while getting has only one.
 */
package com.velnerix.bbm.app.domain.usecase.wishlists

sealed class WishlistDetailsException {

    class GetException : Exception()
    class UpdateQuantityGenericException : Exception()
    class UpdateQuantityNetworkException : Exception()
    class DeleteGenericException : Exception()
    class DeleteNetworkException : Exception()
}
