/*
 * Holds compile-time int string ids for this module. Java copies such constants into every class
 * that reads them, so a changed value only takes effect in code rebuilt against it.
 */
package bbm.joinclubcard;

public final class R$string {
  public static final int define_AboutLibraries = 2132019346;

  public static final int define_fastadapter = 2132019347;

  public static final int stringIdFirst = 2132018099;

  public static final int stringIdFifth = 2132019958;

  public static final int stringIdFourth = 2132019957;

  public static final int stringIdSecond = 2132018100;

  public static final int stringIdSixth = 2132020039;

  public static final int stringIdThird = 2132018845;

  private R$string() {}
}
