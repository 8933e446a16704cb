/*
 * Failure cases for adding to the basket, as a sealed hierarchy; the network and partial-add cases
 * each carry a quantity.
 */
package com.velnerix.bbm.app.domain.model.basket

sealed class AddToBasketException: Exception() {
    class AddToBasketNetworkException(val quantity: Int) : AddToBasketException()
    class AddToBasketServerException : AddToBasketException()
    class AddToBasketBadRequestException : AddToBasketException()
    class SomeItemsNotAddedToBasketException(val quantity: Int) : AddToBasketException()
}
