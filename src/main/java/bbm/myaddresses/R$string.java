package bbm.myaddresses;

/**
 * stringIdFifth here equals stringIdSecond in bbm.quanetix, so an id belongs to its
 * name in each module, not to the suffix.
 */
public final class R$string {
  public static final int define_AboutLibraries = 2132019346;

  public static final int define_fastadapter = 2132019347;

  public static final int stringIdEighth = 2132023857;

  public static final int stringIdFifth = 2132019959;

  public static final int stringIdFirst = 2132019572;

  public static final int stringIdFourth = 2132019954;

  public static final int stringIdSecond = 2132019573;

  public static final int stringIdSeventh = 2132023255;

  public static final int stringIdSixth = 2132019962;

  public static final int stringIdThird = 2132019952;

  private R$string() {}
}
