/*
 * Shows a returns header row, with a title string resource in valueText and the item quantity in
 * parentheses in labelText. create inflates the subtitle layout with attachToParent false and
 * wraps it.
 */
package app.checkout.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SubtitleBinding
import app.order.items.ReturnHeaderItem
import base.BindingViewHolder

class ReturnViewHolder internal constructor(binding: SubtitleBinding) :
    BindingViewHolder<SubtitleBinding>(binding) {

    fun bindReturn(returnItem: ReturnHeaderItem) {
        with(binding) {
            valueText.setText(
                root.context.getString(
                    returnItem.returnTitleRef
                )
            )
            // String concatenation turns a quantity of 3 into the text "(3)".
            labelText.setText("(" + returnItem.itemQuantity + ")")
        }
    }

    companion object {
        fun create(parent: ViewGroup): ReturnViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = SubtitleBinding.inflate(layoutInflater, parent, false)
            return ReturnViewHolder(binding)
        }
    }
}
