/*
 * Customer types with their wire names, plus a reverse lookup by name.
 */
package com.velnerix.bbm.app.net.model.registration

enum class CustomerType(val typeName: String) {
    RETAIL("Retail"),
    PROFESSIONAL("Professional");

    companion object {
        private val map = CustomerType.values().associate { it.typeName to it }
        /**
         * A null or unmatched name gives null, and so does a name that differs only in case.
         */
        fun fromValue(typeName: String?) = map[typeName]
    }
}
