/*
 * Holds int values for the categories strings. Five are set in the static block and are read at
 * run time. The two define_ fields are compile-time constants that callers may inline.
 */
package com.velnerix.bbm.categories;

public final class R$string {
  public static final int categoriesHeading;

  public static final int categoriesSubheading;

  public static final int categoriesBody;

  public static final int categoriesHint;

  public static final int categoriesAction;

  public static final int define_AboutLibraries = 2132019346;

  public static final int define_fastadapter = 2132019347;

  static {
    categoriesHeading = 2132018308;
    categoriesSubheading = 2132018309;
    categoriesBody = 2132019318;
    categoriesHint = 2132019774;
    categoriesAction = 2132019958;
  }

  private R$string() {
  }
}
