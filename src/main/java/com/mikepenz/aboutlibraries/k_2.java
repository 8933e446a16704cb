/*
 * Holds one integer constant; the private constructor prevents instances.
 */
package com.mikepenz.aboutlibraries;

public final class k_2 {
  private k_2() {}

  public static final int a = 2131689472;
}
