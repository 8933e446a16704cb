/*
 * Holds a promotion's optional message and date range; isEmpty is true only when all three are
 * null.
 */
package com.velnerix.bbm.product.details.promotions.model

import java.util.Date

data class Promotion(
    val message: String?, val startDate: Date?, val endDate: Date?
) {
    fun isEmpty(): Boolean {
        return message == null && startDate == null && endDate == null
    }
}
