/*
 * Maps raw region codes to store regions; fromRawValue returns the constant whose value matches
 * the code exactly and falls back to BQUK for any unmatched code.
 */
package com.velnerix.bbm.app.utils

import java.util.NoSuchElementException

enum class StoreRegion(val value: String) {
    BQUK("BQUK"),
    CAFR("CAFR"),
    CAPL("CAPL");

    companion object {

        fun fromRawValue(rawValue: String): StoreRegion =
            try {
                enumValues<StoreRegion>().first { it.value == rawValue }
            } catch (e: NoSuchElementException) {
                BQUK
            }
    }
}
