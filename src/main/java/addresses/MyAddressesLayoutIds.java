package addresses;

/**
 * The layout of the saved-address list (MyAddressesFragment).
 */
public final class MyAddressesLayoutIds {
    public static final int myAddressesLayout = com.velnerix.bbm.R.layout.fragment_my_addresses;

    private MyAddressesLayoutIds() {
    }
}
