/*
 * Draws one basket product row and sends the user's actions back to a
 * BasketItemAdapter.BasketItemListener. create inflates the row and builds the holder, then bind
 * fills it for one FendeMexBasketProductItem: it first installs the quantity listener, then sets
 * the text, the price-change display and the restriction messages. Row taps, quantity edits and
 * deletion all go to the same callback. Because RecyclerView reuses holders, every branch in bind
 * sets visibility both ways, so no state from an earlier item carries over.
 */
package fendemex.viewholder

import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import app.fendemex.basket.BasketItemAdapter
import app.fendemex.basket.FendeMexBasketProductItem
import bbm.scanandgo.R
import com.velnerix.bbm.app.domain.model.fendemex.ProductRestriction
import com.velnerix.bbm.app.utils.StringFormatter
import com.velnerix.bbm.app.view.BasketItemQuantityEditText
import app.binding4.ProductItemBinding
import app.binding4.TextBinding
import app.res.ids2.ColorIds
import app.res.ids2.DimenIds
import app.res.ids2.DrawableRes
import app.res.ids2.LayoutIds

class ProductViewHolder(val containerView: View,
                        private val callback: BasketItemAdapter.BasketItemListener) : RecyclerView.ViewHolder(containerView) {

    private val binding: ProductItemBinding = ProductItemBinding.bind(containerView)

    /**
     * Called each time the row is (re)used for an item; every view it touches is reset here, not
     * in the constructor.
     */
    fun bind(item: FendeMexBasketProductItem) {

        // The listener captures this item, so it is set again on every bind and its callbacks
        // refer to the item now shown.
        bindQuantityListener(item)

        // A null description becomes an empty string before formatting, so the text view never
        // gets null.
        binding.productDescription.text = StringFormatter.toTitleCase(item.description ?: "")
        binding.productPrice.text = item.actualPriceFormatted
        binding.quantityEditText.setText(item.quantity.toString())

        // When the price changed, the regular price is shown struck through beside the actual
        // price; otherwise the indicator and regular price are hidden. ORing in the strike flag is
        // harmless on a reused view that already has it.
        when (item.isPriceChanged()) {
            true -> {
                binding.priceChangedIndicator.visibility = View.VISIBLE
                binding.regularPrice.visibility = View.VISIBLE
                binding.regularPrice.paintFlags = binding.regularPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.regularPrice.text = item.regularPriceFormatted
            }
            false -> {
                binding.priceChangedIndicator.visibility = View.GONE
                binding.regularPrice.visibility = View.GONE
            }
        }

        // The click is attached to the whole product layout, and the lambda reports the item bound
        // in this call.
        binding.productLayout.setOnClickListener {
            callback.onItemClicked(item)
        }

        // There are two message slots. A single restriction uses the first and hides the second.
        // AGE_RESTRICTION_AND_PRICE_PROMPT puts age in the first slot and price in the second. Any
        // other value, null included, hides both.
        when (item.restriction) {
            ProductRestriction.AGE_RESTRICTION -> {
                showAgeRestriction(binding.firstProductRestrictionMessage)
                hideRestrictionMessage(binding.secondProductRestrictionMessage)
            }

            ProductRestriction.PRICE_PROMPT -> {
                showPriceRestriction(binding.firstProductRestrictionMessage)
                hideRestrictionMessage(binding.secondProductRestrictionMessage)
            }

            ProductRestriction.AGE_RESTRICTION_AND_PRICE_PROMPT -> {
                showAgeRestriction(binding.firstProductRestrictionMessage)
                showPriceRestriction(binding.secondProductRestrictionMessage)
            }


            else -> {
                // Hiding both slots clears messages left from a previously bound restricted item.
                hideRestrictionMessage(binding.firstProductRestrictionMessage)
                hideRestrictionMessage(binding.secondProductRestrictionMessage)
            }
        }
    }

    private fun bindQuantityListener(item: FendeMexBasketProductItem) {

        binding.quantityEditText.setBasketItemQuantityListener(object : BasketItemQuantityEditText.QuantityListener {
            override fun onEditFinished() {
                callback.onCheckoutClicked()
            }

            // Only changes flagged as user-initiated reach the callback as onQuantityChanged.
            override fun onQuantityChanged(quantity: Int, userInitiated: Boolean) {
                if (userInitiated) {
                    callback.onQuantityChanged(item, quantity)
                }
            }

            override fun onEditStarted(quantityEditText: BasketItemQuantityEditText?) {
                callback.onQuantityEditRequested(quantityEditText)
            }

            // Deletion is requested only when isZero is true; a false report does nothing.
            override fun onQuantityZero(isZero: Boolean) {
                if (isZero) {
                    callback.onItemDeleted(item)
                }
            }
        })

    }

    /**
     * The parameter shadows the holder's binding; only the given message view is hidden.
     */
    private fun hideRestrictionMessage(binding: TextBinding) {
        binding.root.visibility = View.GONE
    }

    private fun showAgeRestriction(binding: TextBinding) {
        showRestrictionMessage(binding, R.string.age_restriction_message, ColorIds.resourceId, DrawableRes.restrictionIcon)
    }

    private fun showPriceRestriction(binding: TextBinding) {
        showRestrictionMessage(binding, R.string.price_prompt_message, ColorIds.resourceId, DrawableRes.restrictionIcon)
    }

    /**
     * The root of the TextBinding is the TextView. It is made visible and given its text and
     * colour, then gets an optional leading icon.
     */
    private fun showRestrictionMessage(binding: TextBinding, textRes: Int, colorRes: Int, drawableRes: Int) {

            val textView = binding.root
            textView.visibility = View.VISIBLE
            textView.text = textView.resources.getText(textRes)
            textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))

            val drawable = ContextCompat.getDrawable(textView.context, drawableRes)
            // The icon is drawn square, with both sides set to this dimension in pixels truncated
            // to Int, for example 18.7 gives 18 by 18.
            val iconSize = textView.resources.getDimension(DimenIds.resourceId).toInt()

            // If the drawable cannot be loaded, the message is shown with no icon. Otherwise it is
            // rendered to a bitmap of the chosen size and set as the left compound drawable.
            if (drawable != null) {
                val bitmap = drawable.toBitmap(iconSize, iconSize)
                if (bitmap != null) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(BitmapDrawable(textView.resources, bitmap), null, null, null)
                }
            }
    }

    companion object {

        /**
         * Inflates the product row without attaching it, since RecyclerView adds it, and wires the
         * given listener into the new holder.
         */
        fun create(parent: ViewGroup, callback: BasketItemAdapter.BasketItemListener): ProductViewHolder {

            val view = LayoutInflater.from(parent.context).inflate(
                LayoutIds.productItem,
                parent,
                false
            )

            return ProductViewHolder(view, callback)
        }
    }

}
