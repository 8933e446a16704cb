package storefinderresources;

/**
 * The drawables the store finder's list reads (plain names).
 */
public final class Drawables {
    public static final int store_list_divider = com.velnerix.bbm.R.drawable.store_list_divider;
    public static final int store_marker_pin = com.velnerix.bbm.R.drawable.ic_marker;

    private Drawables() {
    }
}
