/*
 * Exposes the address lookup layout's resource id as a Java constant.
 */
package lookup;

import bbm.addresslookup.R;

/**
 * The layout AddressLookupFragment shows.
 */
public final class LayoutIds {
    public static final int searchLayout = R.layout.fragment_address_lookup;

    private LayoutIds() {
    }
}
