/*
 * Defines the five states of search results; the static block wraps values() in a Kotlin
 * EnumEntries list stored in entries.
 */
package app.search.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ResultsState {
    LOADING,
    RESULTS,
    NO_RESULTS,
    CONNECTION_ERROR,
    EMPTY;
    
    private static final EnumEntries entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
}
