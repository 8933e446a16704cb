/*
 * Marketplace kinds paired with their API strings, with FIRST_PARTY as DEFAULT.
 */
package com.velnerix.bbm.app.domain.model.basket

enum class MarketplaceType(val apiValue: String) {
    THIRD_PARTY("Only3p"),
    FIRST_PARTY("Only1p"),
    MIXED("Mixed");

    companion object {
        val DEFAULT = FIRST_PARTY
    }
}
