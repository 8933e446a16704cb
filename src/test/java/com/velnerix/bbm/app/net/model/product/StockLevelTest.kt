/*
 * Checks the name lookups of Availability and ProductStockLevel and the icons they carry. Matching
 * is case-sensitive, and a wrong-case, unknown or null name maps to the invalid value instead of
 * throwing.
 */
package com.velnerix.bbm.app.net.model.product

import app.bbm.DrawableRes
import org.junit.Assert.assertEquals
import org.junit.Test

class StockLevelTest {

    @Test
    fun unknownOrNullNamesBecomeInvalidWithTheUnavailableIcon() {
        assertEquals(Availability.Available, Availability.init("Available"))
        assertEquals(Availability.INVALID, Availability.init("available"))
        assertEquals(Availability.INVALID, Availability.init(null))
        // The invalid availability shows the unavailable icon.
        assertEquals(DrawableRes.unavailable, Availability.INVALID.icon)

        assertEquals(ProductStockLevel.LowStock, ProductStockLevel.init("LowStock"))
        assertEquals(ProductStockLevel.Invalid, ProductStockLevel.init("Unknown"))
        assertEquals(DrawableRes.lowStock, ProductStockLevel.LowStock.icon)
        assertEquals(DrawableRes.available, ProductStockLevel.InStock.icon)
    }
}
