/*
 * Reasons a password submission can fail, passed to SubmitPasswordView.showError.
 */
package bbm.forgottenpassword.submitpassword.domain;

import enums.EnumEntries;
import enums.EnumEntries2;

public enum SubmitPasswordError {
    INCORRECT_PASSWORD,
    PASSWORD_IS_EMPTY,
    CUSTOMER_EMAIL_AND_PASSWORD_IDENTICAL,
    PASSWORD_COMPLEXITY_INVALID,
    CUSTOMER_SECRET_LINK_EXPIRED;

    /**
     * Built once from values(), so it lists the constants in declaration order.
     */
    private static final EnumEntries entries = EnumEntries2.enumEntries(values());
}
