/*
 * Marks whether a local price change comes from STORE or GLOBAL.
 */
package com.velnerix.bbm.app.domain.model.basket

enum class LocalPriceChangeFrom {
    STORE,
    GLOBAL
}
