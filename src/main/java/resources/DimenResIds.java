package resources;

/** Resource IDs. */
public final class DimenResIds {

  public static final int dimenId;

  public static final int itemSpacing;

  static {
    // Static-block assignment keeps this out of compile-time constant inlining.
    dimenId = 2131165289;
    // Checkout: the offline basket page.
    itemSpacing = com.velnerix.bbm.R.dimen.basket_fulfilment_item_spacing;
  }

  private DimenResIds() {
  }

}
