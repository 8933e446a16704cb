/*
 * Reasons a password change can be refused, handed to ChangePasswordCallback.onError.
 */
package com.velnerix.bbm.app.domain.usecase.password;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PasswordChangeError {
    NEW_PASSWORD_EQUALS_TO_OLD,
    INCORRECT_OLD_PASSWORD,
    INCORRECT_PASSWORD,
    CUSTOMER_EMAIL_AND_PASSWORD_IDENTICAL;

    /**
     * Holds the constants in declaration order, built once from values() when the class loads.
     */
    private static final EnumEntries $ENTRIES;

    static {
        PasswordChangeError[] $values = values();
        $ENTRIES = EnumEntriesKt.enumEntries($values);
    }
}
