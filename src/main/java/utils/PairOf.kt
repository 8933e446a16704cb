package utils

/**
 * Builds a [Pair]; callers use it for analytics parameter pairs.
 */
fun <A, B> pairOf(first: A, second: B): Pair<A, B> = Pair(first, second)
