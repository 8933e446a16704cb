/*
 * Shows a product saved for later in the basket list and relays its actions to the basket list
 * listener. At construction the holder binds the shared product view once, passing itself as the
 * callback together with the image loader, price formatter and account settings. Each
 * bindSavedItem call then replaces only the view's content and the row click. Product-sheet and
 * delete taps from the view reach the listener carrying the string the view supplies.
 */
package app.basket.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import base.BindingViewHolder
import com.velnerix.bbm.app.domain.model.basket.SavedForLaterItem
import com.velnerix.bbm.app.utils.PriceFormatter
import com.velnerix.bbm.app.view.BasketProductView
import com.velnerix.bbm.basket.view.list.BasketListAdapter
import app.config2.AccountSettings as AppConfig
import app.basket.databinding.LinearProductBinding
import com.velnerix.bbm.app.net.image.ImageLoader

class SavedForLaterViewHolder(private val callback: BasketListAdapter.BasketListListener, private val appConfig: AppConfig, imageLoader: ImageLoader, pricePrefixSuffixResolver: PriceFormatter, binding: LinearProductBinding) :
    BindingViewHolder<LinearProductBinding>(binding), BasketProductView.Callback {

    init {
        // Runs once per holder, so the view keeps this callback and these services for every item
        // later bound to this holder.
        binding.productView.bind(this, imageLoader, pricePrefixSuffixResolver, appConfig)
    }

    override fun onProductSheetClick(pdfUrl: String) {
        // The product sheet's pdfUrl is passed on unchanged to the listener's onQuantityChanged.
        callback.onQuantityChanged(pdfUrl)
    }

    override fun onCheckPriceInStore() {

    }

    override fun onDeleteClick(id: String) {
        // The id received from the view goes to the listener's showMessage; this holder removes
        // nothing itself.
        callback.showMessage(id)
    }

    fun bindSavedItem(savedForLaterItem: SavedForLaterItem) {
        // A saved item has no basket line, so basketProduct and line are null. Currency, unit and
        // prices all come from the item's fullProduct.
        // BasketProductViewContent has no basket line or tax-exempt field; no quantity hides the editor.
        binding.productView.basketProductViewContent =
            BasketProductView.BasketProductViewContent(
                savedForLaterItem.id,
                savedForLaterItem.fullProduct.currencyCode,
                savedForLaterItem.fullProduct.unitCode,
                savedForLaterItem.fullProduct.containerType,
                savedForLaterItem.fullProduct.priceIncTax,
                savedForLaterItem.fullProduct.unitPrice,
                fullProduct = savedForLaterItem.fullProduct
            )

        // A tap anywhere on the row asks the listener to show this item's fullProduct; the
        // listener is set again on every bind, so a reused row opens the product that was bound
        // last.
        itemView.setOnClickListener { Unit -> callback.showProduct(savedForLaterItem.fullProduct) }
        itemView.setOnClickListener { view -> callback.showProduct(savedForLaterItem.fullProduct) }
    }

    companion object {
        fun create(parent: ViewGroup, callback: BasketListAdapter.BasketListListener, imageLoader: ImageLoader, pricePrefixSuffixResolver: PriceFormatter, appConfig: AppConfig): SavedForLaterViewHolder {
            val binding = LinearProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SavedForLaterViewHolder(callback, appConfig, imageLoader, pricePrefixSuffixResolver, binding)
        }
    }
}
