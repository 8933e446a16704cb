/*
 * Names product restriction kinds; one value combines age restriction with price prompt.
 */
package com.velnerix.bbm.app.domain.model.fendemex

enum class ProductRestriction {
    AGE_RESTRICTION,
    PRICE_PROMPT,
    CUT_TO_SIZE,
    WITHDRAWN_FROM_SALE,
    AGE_RESTRICTION_AND_PRICE_PROMPT,
    QUANTITY_PROMPT,
}
