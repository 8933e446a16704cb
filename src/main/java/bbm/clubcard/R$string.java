/*
 * Two int constants; as literal-initialized static finals, their values are inlined where used.
 */
package bbm.clubcard;

public final class R$string {
  private R$string() {
  }

  public static final int define_AboutLibraries = 2132019346;

  public static final int define_fastadapter = 2132019347;
}
