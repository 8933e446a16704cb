/*
 * The eight modes ToolbarView takes in attachTo, getMode and setMode.
 */
package bbm.browse.view;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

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
     * Kotlin's entries list over values(), built once at class initialization.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
