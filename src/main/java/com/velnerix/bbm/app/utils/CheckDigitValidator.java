package com.velnerix.bbm.app.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface CheckDigitValidator {

    /**
     * @return the length
     */
    int getLength();

    String getPrefix();

    /**
     * Holds only failure outcomes: a wrong prefix, a wrong length or a wrong check sum.
     */
    enum ValidationResult {
        WRONG_PREFIX, WRONG_LENGTH, WRONG_SUM;

        private static final EnumEntries<ValidationResult> lookup = EnumEntriesKt.enumEntries(values());
    }

    /**
     * Validate a number
     *
     * @param numberStr the number
     * @return the validation result
     */
    ValidationResult validate(String numberStr);

}
