package app.review.screen;

public final class LayoutIds {
  // Layout resource id
  public static final int layoutId = 2131558549;

  /**
   * Private so this holder of a single constant is never instantiated.
   */
  private LayoutIds() {}
}
