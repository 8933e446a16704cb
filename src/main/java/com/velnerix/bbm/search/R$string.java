/*
 * Holds two integer string constants with the same values as the other R$string classes.
 */
package com.velnerix.bbm.search;

public final class R$string {
  private R$string() {}

  public static final int define_AboutLibraries = 2132019346;

  public static final int define_fastadapter = 2132019347;
}
