/*
 * Enumerates mobile dial code errors, of which only an invalid country code exists.
 */
package com.velnerix.bbm.app.domain.model

enum class MobileDialCodeErrorCode {
    INVALID_COUNTRY_CODE
}
