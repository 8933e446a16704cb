/*
 * Maps the strings "cm" and "mm" to units; fromValue returns null when none matches.
 */
package com.velnerix.bbm.app.domain.model

enum class UnitsOfMeasure(private val uom: String, val value: Int) {
    CENTIMETERS ("cm", 1),
    MILLIMETERS ("mm", 10);

    companion object {
        fun fromValue(value: String) =
            values().firstOrNull { it.uom == value }
    }
}
