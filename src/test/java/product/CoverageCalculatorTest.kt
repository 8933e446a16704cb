package product

import com.velnerix.bbm.app.domain.model.calculator.CalculatorArea
import com.velnerix.bbm.app.utils.CoverageCalculator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

/** The quantity calculator's rules: packs always round up, contingency adds its percentage first. */
class CoverageCalculatorTest {

    @Test
    fun packsRoundUpAndContingencyIsAddedBeforeDividing() {
        // 100 m² at 25 m² a pack is exactly 4 packs; 10 % extra makes 110 m², so 5 packs.
        assertEquals(4, CoverageCalculator.calculateQuantity(BigDecimal(25), false, false, 10, 100.0))
        assertEquals(5, CoverageCalculator.calculateQuantity(BigDecimal(25), true, false, 10, 100.0))
        // Any remainder takes a whole pack more.
        assertEquals(5, CoverageCalculator.calculateQuantity(BigDecimal(25), false, false, 10, 100.01))
    }

    @Test
    fun areasNeedPositiveWholeSides() {
        assertTrue(CoverageCalculator.allAreasValid(listOf(CalculatorArea("3", "2"))))
        assertFalse(CoverageCalculator.allAreasValid(listOf(CalculatorArea("3", "2"), CalculatorArea("0", "2"))))
        assertFalse(CoverageCalculator.allAreasValid(listOf(CalculatorArea("", "2"))))
        assertTrue(CoverageCalculator.isLessThanTen(9))
        assertFalse(CoverageCalculator.isLessThanTen(10))
    }
}
