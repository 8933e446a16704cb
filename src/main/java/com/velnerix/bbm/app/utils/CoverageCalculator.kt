/*
 * Estimates how many product units cover a set of areas: calculateTotalArea sums width × (length +
 * pattern repeat) and scales the sum to square feet or square metres, and calculateQuantity
 * divides that by the coverage of one unit. Call allAreasValid first, because non-numeric sizes
 * make the BigDecimal constructors throw.
 */
package com.velnerix.bbm.app.utils

import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.calculator.CalculatorArea
import java.math.BigDecimal
import java.math.RoundingMode

object CoverageCalculator {
    private val sqInchesPerSqFeet: BigDecimal = BigDecimal(144)
    private val sqFeetPerSqMeter: BigDecimal = BigDecimal(10.7639)
    private val inchesPerCM: BigDecimal = BigDecimal(.393700787)
    private val sqCMPerSqMeter: BigDecimal = BigDecimal(10000)

    private fun getAreaFactor(isInches: Boolean): BigDecimal = if (isInches) sqInchesPerSqFeet else sqCMPerSqMeter

    /**
     * The repeat value is divided by its uom value at the value's own scale with HALF_EVEN: 10.5 /
     * 2 gives 5.2. No repeat gives 0, and no uom divides by 1.
     */
    private fun getPatternRepeatLength(product: Product): BigDecimal =
            product.patternRepeat?.run {
                val value = BigDecimal(value.toString())
                val uom = uom?.let { BigDecimal.valueOf(it.value.toLong()) } ?: BigDecimal.ONE
                value.divide(uom, RoundingMode.HALF_EVEN)
            } ?: BigDecimal.ZERO

    private fun getAdjustedRepeatLength(product: Product, isInches: Boolean): BigDecimal {
        var patternRepeatLength = getPatternRepeatLength(product)
        if (isInches) {
            patternRepeatLength = patternRepeatLength.multiply(inchesPerCM)
        }
        return patternRepeatLength
    }

    /**
     * Non-numeric text returns false.
     */
    private fun isPositiveInteger(text: String) = text.isNotBlank() && (text.toIntOrNull() ?: 0) >= 1

    /**
     * An empty list counts as valid.
     */
    fun allAreasValid(areas: List<CalculatorArea>): Boolean {
        for (area in areas) {
            if (!isPositiveInteger(area.length) || !isPositiveInteger(area.width)) {
                return false
            }
        }
        return true
    }

    fun isLessThanTen(number: Int): Boolean = number < 10

    fun calculateTotalArea(areas: List<CalculatorArea>, product: Product, isInches: Boolean): Double {
        val patternRepeatLength = getAdjustedRepeatLength(product, isInches)
        var area = BigDecimal.ZERO
        for (calculatorArea in areas) {
            val width = BigDecimal(calculatorArea.width)
            val length = BigDecimal(calculatorArea.length).add(patternRepeatLength)
            area = area.add(width.multiply(length))
        }
        val areaFactor = getAreaFactor(isInches)
        // The result keeps two decimals and is rounded up: width 120, length 96, no repeat, in
        // inches gives 11520 / 144 = 80.00.
        return area.divide(areaFactor, 2, RoundingMode.CEILING).toDouble()
    }

    fun calculateQuantity(coverage: BigDecimal, isPinned: Boolean, isMetric: Boolean, percentExtra: Int, totalArea: Double): Int {
        // Metric coverage is multiplied by square feet per square metre before the division.
        val adjustedCoverage = if (isMetric) coverage.multiply(sqFeetPerSqMeter) else coverage

        // The extra percent applies only when pinned: area 80, coverage 28 and 10% give 88 / 28 =
        // 3.14, which rounds up to 4; unpinned gives 3.
        return (if (isPinned) Math.ceil((totalArea * (1 + (percentExtra / 100.0))) / adjustedCoverage.toDouble()) else Math.ceil(totalArea / adjustedCoverage.toDouble())).toInt()
    }
}
