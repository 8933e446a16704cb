package resources;

/** Resource IDs. */
public final class DimenResIds {

  public static final int dimenId;

  static {
    // Static-block assignment keeps this out of compile-time constant inlining.
    dimenId = 2131165289;
  }

  private DimenResIds() {
  }

}
