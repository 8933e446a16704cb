/*
 * Keeps a phone number only if it is non-blank and the account is not migrated.
 */
package app.di.factories4

import app.config2.AccountSettings

class PhoneNumberMapper(private val appConfig: AccountSettings) {

    fun sanitizePhoneNumber(phoneNumber: String?): String? = when {
        phoneNumber.isNullOrBlank() || appConfig.isMigrated -> null
        else -> phoneNumber
    }
}
