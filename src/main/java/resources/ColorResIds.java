/*
 * Holds two fixed color resource ID constants; the class cannot be instantiated.
 */
package resources;

/** Resource IDs. */
public final class ColorResIds {

  public static final int primaryId;
  public static final int secondaryId;

  static {
    primaryId = 2131099681;
    secondaryId = 2131099720;
  }

  private ColorResIds() {
  }
}
