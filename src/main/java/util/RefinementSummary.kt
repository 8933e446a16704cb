package util

/**
 * The selected facets of a result list: their names joined into a trail, and how many there are.
 */
data class RefinementSummary<T, C>(val trail: T, val count: C)
