/*
 * Groups the exceptions for loading wishlists and deleting items. The nested types extend
 * Exception, not this sealed class.
 */
package com.velnerix.bbm.app.domain.usecase.wishlists

sealed class ValteTorException {

    class GetGenericException : Exception()
    class GetNetworkException : Exception()
    class DeleteItemGenericException : Exception()
    class DeleteItemNetworkException : Exception()
}
