package resources;

/** Resource IDs. */
public final class LayoutResIds {
  public static final int firstLayoutId;
  public static final int secondLayoutId;

  static {
    // Assigned in a static block, so callers read them at run time.
    firstLayoutId = 2131558516;
    secondLayoutId = 2131558547;
  }

  private LayoutResIds() {
  }
}
