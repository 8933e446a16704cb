package com.velnerix.bbm.meltalor.bquk;

/**
 * meltaLorLabel is assigned in the static block, so it is not a compile-time constant and
 * is read at run time.
 */
public final class R$string {
  public static final int meltaLorLabel;

  public static final int define_AboutLibraries = 2132019346;

  public static final int define_fastadapter = 2132019347;

  static {
    meltaLorLabel = 2132018107;
  }

  private R$string() {
  }
}
