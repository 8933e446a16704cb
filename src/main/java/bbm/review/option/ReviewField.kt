/*
 * Names the review form's inputs, one constant per rating, text or choice.
 */
package bbm.review.option

enum class ReviewField {
    OVERALL_RATING, REVIEW_ENTRY, QUALITY_RATING, VALUE_RATING,
    EASE_OF_USE_RATING, NICKNAME, EMAIL, LENGTH_OF_USE, PARTICIPATE
}
