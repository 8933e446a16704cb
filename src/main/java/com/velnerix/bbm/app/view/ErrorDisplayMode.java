/*
 * Enum with two constants, also held in a private Kotlin EnumEntries list built from values().
 */
package com.velnerix.bbm.app.view;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ErrorDisplayMode {
    NATIVE_TOAST,
    APP_ERROR_BANNER;

    private static final EnumEntries<ErrorDisplayMode> ENTRIES = EnumEntriesKt.enumEntries(values());
}
