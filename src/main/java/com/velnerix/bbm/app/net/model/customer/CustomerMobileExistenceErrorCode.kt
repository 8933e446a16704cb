/*
 * Enumerates six error codes: two email problems, already-existing customers in three states, and
 * a conflict.
 */
package com.velnerix.bbm.app.net.model.customer

enum class CustomerMobileExistenceErrorCode {
    EMAIL_REQUIRED,
    EMAIL_INVALID,
    REVOKED_CUSTOMER_ALREADY_EXISTS,
    DEACTIVATED_CUSTOMER_ALREADY_EXISTS,
    UNACTIVATED_CUSTOMER_ALREADY_EXISTS,
    CONFLICT,
}
