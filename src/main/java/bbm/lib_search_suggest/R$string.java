/*
 * Two string ids with the same values as in joinclubcard.
 */
package bbm.lib_search_suggest;

public final class R$string {
  public static final int define_AboutLibraries = 2132019346;

  public static final int define_fastadapter = 2132019347;

  private R$string() {}
}
