/*
 * Two view kinds, a root view and a view switcher, with a Kotlin EnumEntries view built from
 * values().
 */
package com.velnerix.bbm.app.base;

public enum ViewType {
    ROOT_VIEW,
    VIEW_SWITCHER;

    private static final kotlin.enums.EnumEntries VIEW_TYPES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
