/*
 * Maps a discount card scheme name to DiscountCardScheme by exact comparison, starting from the
 * unknown value and replacing it on the first match.
 */
package com.velnerix.bbm.app.mapper.payment;

import kotlin.text.StringsKt;

public abstract class DiscountCardSchemeParser {
  
  public static final DiscountCardScheme parse(String cardScheme) {
    DiscountCardScheme discountCardScheme = DiscountCardScheme.UNKNOWN_DISCOUNT_CARD_SCHEME_NAME;
    // With ignoreCase false the match is case-sensitive and null-tolerant. A null input matches
    // none of the names and keeps the unknown value, and so does "bq_club".
    if (StringsKt.equals(cardScheme, "BQ_Club", false)) {
      discountCardScheme = DiscountCardScheme.BQ_CLUB;
    } else if (StringsKt.equals(cardScheme, "Diamond_Discount", false)) {
      discountCardScheme = DiscountCardScheme.DIAMOND_DISCOUNT;
    } else if (StringsKt.equals(cardScheme, "Staff_Discount", false)) {
      discountCardScheme = DiscountCardScheme.STAFF_DISCOUNT;
    } else if (StringsKt.equals(cardScheme, "Club", false)) {
      discountCardScheme = DiscountCardScheme.CLUB;
    }
    return discountCardScheme;
  }
}
