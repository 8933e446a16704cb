/*
 * Turns a list of wish-list entries into item_wish_list_details rows. ListAdapter diffs each
 * submitted list with ItemDiffCallback, then onBindViewHolder fills a row from the entry's product
 * content, quantity and optional info message. Every bind installs new quantity, button and row
 * listeners that capture the current entry, and these report through the constructor lambdas.
 */
package bbm.wishlists.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.config2.AccountSettings
import app.wishlist.model.WishlistDetailsItem
import bbm.wishlists.R
import bbm.wishlists.databinding.ItemWishListDetailsBinding
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.net.image.ImageLoader
import com.velnerix.bbm.app.utils.PriceFormatter
import com.velnerix.bbm.app.view.BasketItemQuantityEditText
import com.velnerix.bbm.extension.setVisibleIf

/**
 * One wish list's items (WishListDetailsFragment): a row shows the product's image, name, price,
 * delivery message and quantity, and hands its clicks and quantity edits to the screen. The
 * delivery message opens the configured delivery page (AccountSettings.deliveryAddress).
 */
class WishlistDetailsAdapter(
    private val imageLoader: ImageLoader,
    private val pricePrefixSuffixResolver: PriceFormatter,
    private val appConfig: AccountSettings,
    private val onProductClick: (Product) -> Unit,
    private val onAddToBasketClick: (WishlistDetailsItem) -> Unit,
    private val onDeleteItemClick: (WishlistDetailsItem) -> Unit,
    onOpenPdf: (String) -> Unit,
    private val onExternalLink: (String) -> Unit,
    private val onInternalLink: (String) -> Unit,
    private val onItemQuantityChanged: (String, Int) -> Unit,
    private val onItemQuantityCleared: (WishlistDetailsItem) -> Unit,
    private val onQuantityEditStarted: (BasketItemQuantityEditText) -> Unit,
    private val onQuantityEditFinished: () -> Unit,
) : ListAdapter<WishlistDetailsItem, WishlistDetailsAdapter.ItemViewHolder>(ItemDiffCallback) {

    class ItemViewHolder(val binding: ItemWishListDetailsBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Entries with the same id count as the same row, so a reordered list moves rows instead of
     * recreating them. An entry whose id matches but whose equals differs is rebound in place.
     */
    private object ItemDiffCallback : DiffUtil.ItemCallback<WishlistDetailsItem>() {
        override fun areItemsTheSame(oldItem: WishlistDetailsItem, newItem: WishlistDetailsItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: WishlistDetailsItem, newItem: WishlistDetailsItem) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(ItemWishListDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val product = item.productContent.product
        with(holder.binding) {
            // Loads the first asset's url, or null when the assets are null or empty, with the
            // loading and error drawables.
            imageLoader.load(product.productAssets?.firstOrNull()?.url, R.drawable.ic_image_loading, R.drawable.ic_image_error, itemImage)
            itemTitle.text = product.name
            priceText.text = pricePrefixSuffixResolver.formatWithContainer(product, item.productContent.priceIncTax)
            messageText.setVisibleIf(item.infoMessage != null)
            item.infoMessage?.let { message ->
                messageText.text = root.context.getString(message.stringResId, *message.stringArgs.toTypedArray())
                messageText.setOnClickListener {
                    // The path is read from appConfig on each tap, not at bind time, and it is the
                    // same delivery page whatever the message says. isExternalLink only picks
                    // which callback opens it.
                    val page = appConfig.deliveryAddress.path
                    if (message.isExternalLink) onExternalLink(page) else onInternalLink(page)
                }
            }
            quantityEditText.setQuantity(item.quantity)
            // A new listener per bind captures this entry. A changed quantity is reported with the
            // entry's id, a quantity of zero hands over the whole entry, and restoreFocus is
            // ignored.
            quantityEditText.setBasketItemQuantityListener(object : BasketItemQuantityEditText.QuantityListener {
                override fun onQuantityChanged(newQuantity: Int, restoreFocus: Boolean) = onItemQuantityChanged(item.id, newQuantity)
                override fun onQuantityZero(restoreFocus: Boolean) = onItemQuantityCleared(item)
                override fun onEditStarted(quantityEditText: BasketItemQuantityEditText) = onQuantityEditStarted(quantityEditText)
                override fun onEditFinished() = onQuantityEditFinished()
            })
            // A disabled button delivers no clicks, so the listener below fires only when the
            // entry allows adding.
            addToBasketButton.isEnabled = item.isAddToBasketButtonEnabled
            addToBasketButton.setOnClickListener { onAddToBasketClick(item) }
            deleteButton.setOnClickListener { onDeleteItemClick(item) }
            root.setOnClickListener { onProductClick(product) }
        }
    }
}
