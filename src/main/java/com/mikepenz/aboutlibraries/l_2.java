/*
 * Holds three integer constants; the private constructor prevents instances.
 */
package com.mikepenz.aboutlibraries;

public final class l_2 {
  private l_2() {}

  public static final int a = 2132082688;

  public static final int b = 2132083676;

  public static final int c = 2132083705;
}
