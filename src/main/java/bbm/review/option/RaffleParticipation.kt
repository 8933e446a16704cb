/*
 * Yes and no raffle choices for a review, plus DEFAULT showing the selection prompt, each with
 * display text and an API value.
 */
package bbm.review.option

import bbm.review.R

enum class RaffleParticipation(override val displayTextId: Int,
                               override val apiValue: String) : ReviewOption {
    YES(R.string.rate_participate_raffle_selection_yes, "oui"),
    NO(R.string.rate_participate_raffle_selection_no, "non"),
    DEFAULT(R.string.rate_participate_raffle_selection, "");
}
