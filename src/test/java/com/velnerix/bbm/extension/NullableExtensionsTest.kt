/*
 * Checks two nullable helpers: orElse gives the fallback only for null, and isNotNullOrZero is
 * false for a null or zero coverage and true for any other value.
 */
package com.velnerix.bbm.extension

import com.velnerix.bbm.app.domain.model.ProductCoverage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NullableExtensionsTest {

    @Test
    fun orElseFallsBackOnlyForNull() {
        val missing: Double? = null
        assertEquals(0.0, missing orElse 0.0, 0.0)
        assertEquals(2.5, 2.5 orElse 0.0, 0.0)
    }

    @Test
    fun coverageCountsOnlyWhenPresentAndNotZero() {
        assertFalse((null as ProductCoverage?).isNotNullOrZero())
        assertFalse(ProductCoverage(0.0, "m2").isNotNullOrZero())
        assertTrue(ProductCoverage(1.5, "m2").isNotNullOrZero())
    }
}
