/*
 * Discount card schemes returned by DiscountCardSchemeParser, with
 * UNKNOWN_DISCOUNT_CARD_SCHEME_NAME as the fallback for unmatched names.
 */
package com.velnerix.bbm.app.mapper.payment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DiscountCardScheme {
  
  BQ_CLUB,
  DIAMOND_DISCOUNT,
  STAFF_DISCOUNT,
  CLUB,
  UNKNOWN_DISCOUNT_CARD_SCHEME_NAME;
  
  private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());
}
