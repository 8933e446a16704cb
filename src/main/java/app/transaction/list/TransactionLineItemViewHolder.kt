/*
 * Fills one transaction line row with the title, code label with EAN, formatted price, quantity
 * label and a thumbnail. The thumbnail URL is the product's primary image with its size
 * placeholders replaced by a square size taken from a dimension resource, loaded with two icon
 * resources. Tapping the row forwards the full product to the callback when there is one.
 */
package app.transaction.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import bbm.transaction.R
import com.velnerix.bbm.app.domain.model.TransactionDetails
import app.res.drawables.DimenIds
import app.res.drawables.IconIds
import com.velnerix.bbm.app.utils.CurrencyFormatter
import com.velnerix.bbm.app.utils.IntentUtils
import com.velnerix.bbm.extension.getResString
import databinding.TransactionLineItemBinding
import com.velnerix.bbm.app.net.image.ImageLoader
import base.BindingViewHolder

class TransactionLineItemViewHolder(
    binding: TransactionLineItemBinding,
    private val imageLoader: ImageLoader,
    private val callback: ProductImageCallback
) : BindingViewHolder<TransactionLineItemBinding>(binding) {

    fun bind(lineItem: TransactionDetails.LineItem) = binding.run {
        txtTitle.text = lineItem.description
        // The label and value are joined with a colon, for example "Code: 123", while the quantity
        // line below has no colon, for example "Qty 2".
        txtCode.text = "${getResString(R.string.code)}: ${lineItem.ean}"
        txtPrice.text = CurrencyFormatter.format2(lineItem.fullProduct?.currencyCode, lineItem.price)
        txtQuantity.text = "${getResString(R.string.qty)} ${lineItem.quantity}"

        // The same pixel size is used for both width and height, so the requested image is square.
        val imageSize = getImageSize(itemView.context)
        val processedUrl = IntentUtils.replaceSizePlaceholders(itemView.context, imageSize, imageSize, lineItem.fullProduct?.getPrimaryImage())
        imageLoader.load(processedUrl, IconIds.iconLargeResId, IconIds.iconSmallResId, imgThumbnail)

        // The listener is set on every bind, and rows whose line item has no fullProduct ignore
        // clicks.
        root.setOnClickListener {
            lineItem.fullProduct?.let { callback.onProductSelected(it) }
        }
    }

    private fun getImageSize(context: Context) =
        context.resources.getDimensionPixelSize(DimenIds.marginResId)

    companion object {
        fun create(parent: ViewGroup, imageLoader: ImageLoader, callback: ProductImageCallback) =
            TransactionLineItemViewHolder(TransactionLineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), imageLoader, callback)
    }
}
