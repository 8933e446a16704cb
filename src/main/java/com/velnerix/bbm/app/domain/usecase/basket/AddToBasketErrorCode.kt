package com.velnerix.bbm.app.domain.usecase.basket

/**
 * The error codes of a refused (400) add-to-basket request that the use case tells apart: the
 * product can't be had at the given store, or click & collect needs a store. Names are the server's
 * strings.
 */
enum class AddToBasketErrorCode {
    NOT_AVAILABLE_AT_GIVEN_STORE,
    STORE_REQUIRED_FOR_CLICK_AND_COLLECT
}
