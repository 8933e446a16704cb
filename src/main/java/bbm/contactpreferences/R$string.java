/*
 * Int constants for this package: two literal values that are inlined, and three set during class
 * initialization.
 */
package bbm.contactpreferences;

public final class R$string {
  private R$string() {
  }

  /**
   * These three are assigned in the static block rather than with a literal, so they are not
   * compile-time constants, and reads go through the class at run time.
   */
  public static final int firstStringId;

  public static final int secondStringId;

  public static final int thirdStringId;

  public static final int define_AboutLibraries = 2132019346;

  public static final int define_fastadapter = 2132019347;

  static {
    firstStringId = 2132017336;
    secondStringId = 2132017731;
    thirdStringId = 2132023249;
  }
}
