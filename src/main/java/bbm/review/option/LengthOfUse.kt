/*
 * Lists the length-of-use answers for a review, each pairing a string resource shown to the user
 * with the value sent to the API.
 */
package bbm.review.option

import bbm.review.R

enum class LengthOfUse(override val displayTextId: Int,
                       override val apiValue: String) : ReviewOption {
    ONE_WEEK(R.string.rate_length_of_use_length_one_week, "1Semaine"),
    ONE_MONTH(R.string.rate_length_of_use_length_one_month, "1Mois"),
    THREE_MONTHS(R.string.rate_length_of_use_length_three_months, "3Mois"),
    SIX_MONTHS(R.string.rate_length_of_use_length_six_months, "6Mois"),
    ONE_YEAR(R.string.rate_length_of_use_length_one_year, "1AnEtPlus"),
    /**
     * DEFAULT shows the selection prompt.
     */
    DEFAULT(R.string.rate_length_of_use_selection, "");
}
