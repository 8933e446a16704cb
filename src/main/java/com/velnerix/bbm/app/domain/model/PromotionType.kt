package com.velnerix.bbm.app.domain.model

/**
 * Lists promotion kinds, each paired with its string form in value.
 */
enum class PromotionType(val value: String) {

    VOUCHER("Voucher"),
    DISCOUNT("Discount"),
    CLUB_CARD("ClubCard"),
    INVALID("Invalid"),
    OTHER("Other"),

}
