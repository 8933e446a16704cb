/*
 * Enumerates five input types: text, numeric text, calendar, spinner and a spinner for honorifics.
 */
package app.field.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FieldInputType {
    TEXT,
    TEXT_NUMBER,
    CALENDAR,
    SPINNER,
    SPINNER_HONORIFICS;

    private static final EnumEntries<FieldInputType> entries = EnumEntriesKt.enumEntries(values());
}
