/*
 * Holds two int resource identifiers as compile-time constants and allows no instances.
 */
package com.velnerix.bbm.basket.bquk;

public final class R$string {
  public static final int define_AboutLibraries = 2132019346;

  public static final int define_fastadapter = 2132019347;

  private R$string() {
  }
}
