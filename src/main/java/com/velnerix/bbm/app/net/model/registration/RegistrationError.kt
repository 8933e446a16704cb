/*
 * Enumerates three registration failures: unsupported customer type, invalid loyalty card,
 * existing customer.
 */
package com.velnerix.bbm.app.net.model.registration

enum class RegistrationError {
    UNSUPPORTED_CUSTOMER_TYPE,
    LOYALTY_CARD_NUMBER_INVALID,
    CUSTOMER_ALREADY_EXISTS
}
