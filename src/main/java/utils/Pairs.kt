package utils

/**
 * Makes a [Pair] of the two values, the same as `first to second`.
 */
fun <A, B> pairOf(first: A, second: B): Pair<A, B> = Pair(first, second)
