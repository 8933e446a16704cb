/*
 * Holds layout resource ID constants: two fixed integers, and one taken from the generated R class
 * when this class initializes. The class cannot be instantiated.
 */
package resources;

/** Resource IDs. */
public final class LayoutResIds {
  public static final int firstLayoutId;
  public static final int secondLayoutId;

  public static final int fragmentBasketFulfilment;

  static {
    firstLayoutId = 2131558516;
    secondLayoutId = 2131558547;
    // Checkout: the offline basket page.
    fragmentBasketFulfilment = com.velnerix.bbm.R.layout.fragment_basket_fulfilment_checkout2;
  }

  private LayoutResIds() {
  }
}
