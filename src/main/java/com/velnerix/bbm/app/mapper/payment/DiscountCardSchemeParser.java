package com.velnerix.bbm.app.mapper.payment;

import kotlin.text.h_2;

public abstract class DiscountCardSchemeParser {
  
  /**
   * Checks run in the order written and the first that passes wins; input passing none yields
   * UNKNOWN_DISCOUNT_CARD_SCHEME_NAME, never null.
   */
  public static final DiscountCardScheme parse(String cardScheme) {
    DiscountCardScheme discountCardScheme = DiscountCardScheme.UNKNOWN_DISCOUNT_CARD_SCHEME_NAME;
    if (h_2.x(cardScheme, "BQ_Club", false, 2, (Object) null)) {
      discountCardScheme = DiscountCardScheme.BQ_CLUB;
    } else if (h_2.x(cardScheme, "Diamond_Discount", false, 2, (Object) null)) {
      discountCardScheme = DiscountCardScheme.DIAMOND_DISCOUNT;
    } else if (h_2.x(cardScheme, "Staff_Discount", false, 2, (Object) null)) {
      discountCardScheme = DiscountCardScheme.STAFF_DISCOUNT;
    } else if (h_2.x(cardScheme, "Club", false, 2, (Object) null)) {
      discountCardScheme = DiscountCardScheme.CLUB;
    }
    return discountCardScheme;
  }
}
