package app.ui.contract;

/**
 * The saved-address list's empty view: its message (MyAddressesFragment).
 */
public final class MyAddressesViewIds {
    public static final int titleTextId = com.velnerix.bbm.R.id.titleText;

    private MyAddressesViewIds() {
    }
}
