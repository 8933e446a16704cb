/*
 * Binds a loyalty card row: the value text gets a scheme-based label from loyaltyCardLabel, and
 * the label text shows the card number ending through a format string. create inflates the
 * LabelValueBinding that bindLoyaltyCard later casts back out of binding.
 */
package app.orderhistory.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.LabelValueBinding
import app.order.items.LoyaltyCardItem
import viewholder.BindingViewHolder

class LoyaltyCardViewHolder(
    binding: LabelValueBinding
) : BindingViewHolder(
    binding
) {
    fun bindLoyaltyCard(
        loyaltyCardItem: LoyaltyCardItem
    ) {
        // The cast holds because the constructor only accepts a LabelValueBinding and create
        // always supplies one.
        with((binding as LabelValueBinding)) {

            valueText.text = loyaltyCardLabel(root.context, loyaltyCardItem)
            labelText.visibility = View.GONE
            loyaltyCardItem.loyaltyCardNumberEnding.let {
                labelText.text = root.context.getString(bbm.orderhistory.R.string.card_number_ending, loyaltyCardItem.loyaltyCardNumberEnding)
                labelText.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): LoyaltyCardViewHolder =
            LabelValueBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).let {
                LoyaltyCardViewHolder(it)
            }
    }
}
