/*
 * Two-value enum with an entry list built from its values for lookup.
 */
package com.velnerix.bbm.app.utils;

import enums.EnumEntries;
import enums.EnumEntries2;

public enum CiamDay {
  CIAM_DAY_ONE,
  CIAM_DAY_TWO;


  private static final EnumEntries<CiamDay> lookup = EnumEntries2.enumEntries(values());
}
