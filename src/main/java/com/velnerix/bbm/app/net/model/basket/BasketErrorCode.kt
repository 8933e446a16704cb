/*
 * Names three basket failure cases as fixed enum constants for matching.
 */
package com.velnerix.bbm.app.net.model.basket

enum class BasketErrorCode {
    ITEM_IS_NOT_AVAILABLE,
    CLICK_COLLECT_SHIPPING_METHODS_ARE_NOT_AVAILABLE,
    STORE_IS_REQUIRED
}
