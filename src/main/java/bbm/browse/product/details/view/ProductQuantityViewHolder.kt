/*
 * Shows one Product as a row with an editable quantity and reports edits to the
 * OnItemMoveListener. init wires the quantity field once per holder. Focus changes clear or
 * restore a lone zero and show or hide the keyboard. Text changes reach the callback only while
 * the field has focus. bind then fills in the name, formatted price, current count and image on
 * each reuse.
 */
package bbm.browse.product.details.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import bbm.browse.R
import app.productdetails.binding.QuantityItemBinding
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.utils.IntentUtils
import com.velnerix.bbm.app.utils.KeyboardUtils
import com.velnerix.bbm.app.utils.PriceFormatter
import com.velnerix.bbm.app.view.ProductQuantityEditText
import com.velnerix.bbm.extension.addOnTextChangedListener
import com.velnerix.bbm.app.net.image.ImageLoader

class ProductQuantityViewHolder(
    private val binding: QuantityItemBinding,
    private val imageLoader: ImageLoader,
    private val prefixSuffixResolver: PriceFormatter,
    private val callback: ReorderableAdapter.OnItemMoveListener
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {

        /**
         * Inflates unattached (false), leaving RecyclerView to add the row view.
         */
        fun create(
            parent: ViewGroup,
            imageLoader: ImageLoader,
            prefixSuffixResolver: PriceFormatter,
            callback: ReorderableAdapter.OnItemMoveListener
        ): ProductQuantityViewHolder {
            val binding =
                QuantityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductQuantityViewHolder(binding, imageLoader, prefixSuffixResolver, callback)
        }

        // Clears a lone "0" on focus so typing replaces it, and restores it when left empty.
        private fun onFocusChanged(
            editText: ProductQuantityEditText,
            holder: ProductQuantityViewHolder,
            view: View,
            hasFocus: Boolean
        ) {
            if (hasFocus) {
                if (editText.text.toString() == "0") {
                    editText.setText("")
                }
                // The keyboard is shown on gaining focus and hidden on losing it.
                editText.let(KeyboardUtils::showKeyboard)
            } else {
                holder.setZeroIfEmpty(editText)
                editText.let(KeyboardUtils::hideKeyboardFrom)
            }
        }
    }

    /**
     * Pixel size truncated to an Int and used for both image dimensions in the URL.
     */
    private val imageSize =
        binding.root.context.resources.getDimension(R.dimen.quantity_item_image_size).toInt()


    init {
        val quantity: EditText = binding.quantity
        // Listeners are set here rather than in bind, so each holder registers them once no matter
        // how often it is rebound.
        quantity.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            onFocusChanged(binding.quantity, this, view, hasFocus)
        }

        quantity.addOnTextChangedListener { text ->
            val newValue = if (text.isEmpty()) 0 else text.toInt()
            if (binding.quantity.isFocused) {
                // adapterPosition is the holder's current position, which can be
                // RecyclerView.NO_POSITION while the holder is not bound to an adapter position.
                callback.onItemMoved(newValue, adapterPosition)
            } else {
                // Text set while the field is unfocused, such as by bind, is not reported, and
                // empty text is restored to "0".
                setZeroIfEmpty(binding.quantity)
            }
        }
    }

    private fun setZeroIfEmpty(editText: EditText) {
        // Setting "0" fires the text listener again, but "0" is not empty, so there is no second
        // change.
        if (editText.text.toString().isEmpty()) {
            editText.setText("0")
        }
    }

    fun bind(bomProduct: Product) {
        binding.apply {
            subtitle.text = bomProduct.name
            title.text = prefixSuffixResolver.formatWithContainer(bomProduct, bomProduct.priceIncTax)
            // A count of 2 becomes the text "2". This goes through the text listener, which
            // reports it to the callback only if the field is focused at that moment.
            quantity.setText(bomProduct.count.toString())
            imageLoader.load(
                IntentUtils.replaceSizePlaceholders(itemView.context, imageSize, imageSize, bomProduct.getPrimaryImage()),
                R.drawable.image_error,
                R.drawable.image_placeholder,
                image
            )
        }
    }

}
