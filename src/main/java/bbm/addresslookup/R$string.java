/*
 * Holds integer resource ids for four strings. Two are compile-time constants and two are set in
 * the static initializer, and the private constructor blocks instantiation.
 */
package bbm.addresslookup;

public final class R$string {
  public static final int define_AboutLibraries = 2132019346;

  public static final int define_fastadapter = 2132019347;

  public static final int titleResId;

  public static final int subtitleResId;

  static {
    titleResId = 2132017823;
    subtitleResId = 2132017824;
  }

  private R$string() {
  }
}
