package bbm.browse.view;

import fr.a_2;
import fr.b_2;

public enum ToolbarMode {
    NONE,
    TITLE,
    SUBTITLE,
    SEARCH_BAR,
    TOP_LEVEL_TITLE,
    CHECKOUT_TOOLBAR,
    SCAN_AND_GO_TOOLBAR,
    ADDRESS_LOOKUP_TOOLBAR;
    
    /**
     * Built once at class load from values(), in declaration order, so reordering constants
     * changes its input.
     */
    private static final a_2 ENTRIES = b_2.a(values());
}
