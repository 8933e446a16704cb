/*
 * Holds integer constants for string resources; the private constructor prevents instances.
 */
package com.mikepenz.aboutlibraries;

public final class R$string {
  private R$string() {}

  public static final int define_AboutLibraries = 2132019346;

  public static final int define_fastadapter = 2132019347;

  public static final int a = 2132024172;
}
