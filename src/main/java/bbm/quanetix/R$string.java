/*
 * Ten compile-time string ids. define_AboutLibraries and define_fastadapter carry the same values
 * as in the other modules, and Java copies every such constant into the code that reads it.
 */
package bbm.quanetix;

public final class R$string {
  public static final int define_AboutLibraries = 2132019346;

  public static final int define_fastadapter = 2132019347;

  public static final int stringIdEighth = 2132023735;

  public static final int stringIdFifth = 2132022657;

  public static final int stringIdFirst = 2132018791;

  public static final int stringIdFourth = 2132022655;

  public static final int stringIdSecond = 2132019959;

  public static final int stringIdSeventh = 2132023249;

  public static final int stringIdSixth = 2132022658;

  public static final int stringIdThird = 2132022651;

  private R$string() {}
}
