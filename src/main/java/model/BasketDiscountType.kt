package model

/** The kinds of basket discount the discount screen offers; UNKNOWN for an unmatched choice. */
enum class BasketDiscountType {
    CARD,
    VOUCHER,
    CLUB,
    UNKNOWN
}
