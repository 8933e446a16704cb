package uo

/**
 * The review statistics block of a reviewed product in the reviews response ("ReviewStatistics").
 * No caller reads its members yet, so it holds none.
 */
class ReviewStatistics
