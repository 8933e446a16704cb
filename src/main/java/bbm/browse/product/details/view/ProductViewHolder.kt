/*
 * Shows one product row with an editable quantity; create inflates it, bind fills it, and
 * listeners installed once in init turn quantity edits into callback calls. Gaining focus clears a
 * lone "0", focused edits report the quantity at the current adapter position, and an empty field
 * turns back into "0" once unfocused. View lookups go through a lazily built id cache.
 */
package bbm.browse.product.details.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bbm.browse.AppResources
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.net.image.ImageLoader
import com.velnerix.bbm.app.utils.PriceFormatter
import com.velnerix.bbm.app.utils.IntentUtils
import com.velnerix.bbm.app.util.ViewUtils
import com.velnerix.bbm.app.view.ProductQuantityEditText
import com.velnerix.bbm.util.onTextChange
import kotlinx.android.extensions.LayoutContainer

/**
 * ViewHolder that populates bom_product information.
 */
class ProductViewHolder(
    override val containerView: View,
    private val imageLoader: ImageLoader,
    private val prefixSuffixResolver: PriceFormatter,
    private val callback: ProductAdapter.OnQuantityChangedListener
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * Image edge in pixels, read once per holder and used for both width and height in bind.
     */
    private var imageSize: Int = 0

    companion object {

        fun create(
            parent: ViewGroup,
            imageLoader: ImageLoader,
            prefixSuffixResolver: PriceFormatter,
            callback: ProductAdapter.OnQuantityChangedListener
        ): ProductViewHolder {
            // Inflated with attachToRoot false because RecyclerView attaches the row itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(AppResources.LayoutRes.item_bom_product_dialog, parent, false)
            return ProductViewHolder(view, imageLoader, prefixSuffixResolver, callback)
        }
    }

    init {
        // getDimension returns a float and toInt truncates, so 72.75 becomes 72.
        imageSize = containerView.getContext().resources
            .getDimension(AppResources.DimenRes.bom_product_dialog_image_size).toInt()
        val bomQuantityEditText = findCachedView(AppResources.IdRes.bomQuantityEditText) as ProductQuantityEditText
        bomQuantityEditText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Clearing a lone "0" lets typing replace it, so typing 5 gives "5" rather than
                // "05".
                if (bomQuantityEditText.text.toString() == "0") {
                    bomQuantityEditText.setText("")
                }
                ViewUtils.showKeyboard(bomQuantityEditText)
            } else {
                resetEmptyQuantity(bomQuantityEditText)
                ViewUtils.hideKeyboard(bomQuantityEditText)
            }
        }
        bomQuantityEditText.onTextChange { text ->
            val quantity = if (text.isEmpty()) {
                0
            } else {
                text.toInt()
            }
            // Only focused edits are reported, so setText from bind on an unfocused field does not
            // report a change.
            if (bomQuantityEditText.isFocused) {
                callback.onQuantityChanged(quantity, adapterPosition)
            } else {
                resetEmptyQuantity(bomQuantityEditText)
            }
        }
    }

    fun bind(bomProduct: Product) {
        (findCachedView(AppResources.IdRes.bomProductName) as TextView).text = bomProduct.name
        (findCachedView(AppResources.IdRes.bomProductPrice) as TextView).text =
            prefixSuffixResolver.formatWithContainer(bomProduct, bomProduct.priceIncTax)
        (findCachedView(AppResources.IdRes.bomQuantityEditText) as ProductQuantityEditText)
            .setText(bomProduct.count.toString())
        // Loads the primary image sized by imageSize in both dimensions, with loading and error
        // drawables.
        imageLoader.load(
            IntentUtils.replaceSizePlaceholders(
                itemView.context,
                imageSize,
                imageSize,
                bomProduct.getPrimaryImage()
            ),
            AppResources.DrawableRes.ic_image_loading,
            AppResources.DrawableRes.ic_image_error,
            (findCachedView(AppResources.IdRes.bomProductImage) as ImageView)
        )
    }

    private fun resetEmptyQuantity(editText: EditText) {
        if (editText.text.toString().isEmpty()) {
            editText.setText("0")
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    fun findCachedView(id: Int): View? {
        // The map is created on first lookup and reused for the holder's lifetime.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![id]
        // A null result is stored but still looks like a miss, so ids missing from the layout are
        // searched again on every call.
        if (view == null) {
            val containerView = containerView ?: return null
            view = containerView.findViewById(id)
            viewCache!!.put(id, view)
        }
        return view
    }

}
