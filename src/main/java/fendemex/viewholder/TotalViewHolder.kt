/*
 * Draws the basket summary row: the total line, an item count and an underlined label that asks
 * the BasketEmptyListener to empty the basket. create inflates the row without attaching it, and
 * bind fills it from a FendeMexBasketTotalItem each time the holder is reused.
 */
package fendemex.viewholder

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.fendemex.basket.BasketItemAdapter
import app.fendemex.basket.FendeMexBasketTotalItem
import bbm.scanandgo.R
import com.velnerix.bbm.app.utils.StringFormatter
import app.binding4.TotalItemBinding
import app.res.ids2.LayoutIds

class TotalViewHolder(val containerView: View,
                      private val callback: BasketItemAdapter.BasketEmptyListener) : RecyclerView.ViewHolder(containerView) {

    private val binding = TotalItemBinding.bind(containerView)

    fun bind(fendeMexBasketTotalItem: FendeMexBasketTotalItem) {

        // Make the empty label underlined...
        binding.emptyBasket.paintFlags = binding.emptyBasket.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Display the total label with the basket total...
        binding.basketTotal.text = containerView.resources.getString(R.string.basket_total) +  ": " + fendeMexBasketTotalItem.totalFormatted


        // itemCount is nullable. When it is null the count label is not touched and keeps whatever
        // text it already has.
        fendeMexBasketTotalItem.itemCount?.let {
            // The count is converted to Int. StringFormatter.pickIfEquals then chooses between the
            // single and plural string resources, and formatInteger supplies the number.
            it.toInt().let {
                binding.itemCount.text = containerView.resources.getString(
                    StringFormatter.pickIfEquals(it, R.string.basket_item_count_single, R.string.basket_item_count_plural), StringFormatter.formatInteger(it)
                )
            }
        }

        // Tapping the label only reports onBasketEmptied; this holder removes nothing itself.
        binding.emptyBasket.setOnClickListener {
            callback.onBasketEmptied()
        }

    }

    companion object {

        fun create(parent: ViewGroup, callback: BasketItemAdapter.BasketEmptyListener): TotalViewHolder {

            val view = LayoutInflater.from(parent.context).inflate(
                LayoutIds.totalItem,
                parent,
                false
            )

            return TotalViewHolder(view, callback)
        }
    }
}
