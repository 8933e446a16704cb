package com.velnerix.bbm.app.domain.usecase.password;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PasswordValidator {

    /**
     * The e-mail comes first, as its callers pass it; either may be null (a null password is empty).
     * The result is declared non-null, so every outcome is one of the constants below.
     */
    @NotNull
    PasswordValidator.PasswordValidationResult validatePassword(@Nullable String email, @Nullable String password);

    public static enum PasswordValidationResult {
        PASSWORD_VALID,
        PASSWORD_EMPTY,
        PASSWORD_INVALID,
        PASSWORD_COMPLEXITY_UPDATED_INVALID,
        PASSWORD_EQUALS_TO_EMAIL;

        private static final EnumEntries $ENTRIES;

        static {
            PasswordValidationResult[] $values = values();
            $ENTRIES = EnumEntriesKt.enumEntries($values);
        }
    }
}
