package lookup;

import bbm.addresslookup.R;

/**
 * The host's views AddressLookupFragment looks up: the search field of the browse toolbar.
 */
public final class ViewIds {
    public static final int searchEditText = R.id.specificSearchInput;

    private ViewIds() {
    }
}
