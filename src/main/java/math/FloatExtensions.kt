package math

/**
 * The whole-number part of a float, as the price filter writes a slider value into its fields
 * (12.7 gives 12).
 */
fun Float.floatToInt(): Int = toInt()
