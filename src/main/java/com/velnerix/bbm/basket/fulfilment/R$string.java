/*
 * Holds int resource identifiers, and its private constructor blocks instances.
 */
package com.velnerix.bbm.basket.fulfilment;

public final class R$string {
  public static final int define_AboutLibraries = 2132019346;

  public static final int define_fastadapter = 2132019347;

  /**
   * Because string1 to string6 are set in the static block, they are not compile-time constants,
   * so reads go through the fields.
   */
  public static final int string1;

  public static final int string2;

  public static final int string3;

  public static final int string4;

  public static final int string5;

  public static final int string6;

  static {
    string1 = 2132018022;
    string2 = 2132018025;
    string3 = 2132018051;
    string4 = 2132018672;
    string5 = 2132019925;
    string6 = 2132023162;
  }

  private R$string() {
  }
}
