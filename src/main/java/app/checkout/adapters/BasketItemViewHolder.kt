/*
 * Shows one ordered product as a list row and sends its taps back to the list's listener. bind
 * sets up the row click, then the optional contact-seller button, then the product content, all
 * from the same OrderHistoryProductItem. The contact button depends on a feature flag that is read
 * from the repository on every bind, and on data carried by the item. Both click paths go through
 * ClickTracer before they reach the ProductListAdapter.Listener.
 */
package app.checkout.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.databinding.ProductItemButtonBinding
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import connection.ClickTracer
import viewholder.BindingViewHolder
import app.order.items.OrderHistoryProductItem
import orderhistory.OrderHistoryProductItemViewContent as OrderHistoryItem
import com.velnerix.bbm.app.net.image.ImageLoader
import productlist.ProductListAdapter

internal class BasketItemViewHolder(
    binding: ProductItemButtonBinding,
    private val callback: ProductListAdapter.Listener,
    imageLoader: ImageLoader,
    private val featureFlagsRepository: FeatureFlagRepository
) : BindingViewHolder(binding) {

    /**
     * The image loader is given to the product view once per holder, not on every bind, because
     * the same view is reused for many items.
     */
    init {
        with(binding.productItem) { setImageLoader(imageLoader) }
    }

    /**
     * Runs on every rebind. Each step overwrites what the previous item set, so a recycled row
     * keeps no stale listener or button state.
     */
    fun bind(basketItem: OrderHistoryProductItem) {
        bindClickListener(basketItem.fullProduct)
        bindContactSeller(basketItem.isContactAvailable, basketItem.logisticalOrderId, basketItem.fullProduct.sellerName)
        bindContent(basketItem)
    }

    private fun bindContent(basketItem: OrderHistoryProductItem) {
        val productItem = binding as ProductItemButtonBinding
        productItem.productItem.basketItemViewContent =
            OrderHistoryItem(
                name = basketItem.fullProduct.name,
                quantity = basketItem.quantity,
                purchasePrice = basketItem.purchasePrice,
                imageUrl = basketItem.fullProduct.getPrimaryImage(),
                currencyCode = basketItem.fullProduct.currencyCode,
                productDiscount = basketItem.productDiscount
            )
    }

    /**
     * The listener captures the product from this bind, so a recycled row reports the item it
     * shows now. The finally block makes onClickExit run even if the listener throws.
     */
    private fun bindClickListener(product: Product) {
        binding.root.setOnClickListener { view ->
            ClickTracer.onClickEnter(view)
            try {
                handleItemClick(product)
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    private fun bindContactSeller(
        contactAvailable: Boolean,
        logisticalOrderId: String?,
        sellerName: String?
    ) {
        // The button shows only when the flag is on, contact is available, and both the order id
        // and the seller name are non-null. For example, a null seller name hides it even with the
        // flag on. The null checks also smart-cast both values, so handleContactClick receives
        // non-null strings.
        if (featureFlagsRepository.isEnabled(FeatureFlag.OrderHistoryContactSellersCta) &&
            (contactAvailable && logisticalOrderId != null && sellerName != null)
        ) {
            (binding as ProductItemButtonBinding).actionButton.isVisible = true
            (binding as ProductItemButtonBinding).actionButton.setOnClickListener { view ->
                ClickTracer.onClickEnter(view)
                try {
                    handleContactClick(logisticalOrderId, sellerName)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        } else {
            (binding as ProductItemButtonBinding).actionButton.isVisible = false
            (binding as ProductItemButtonBinding).actionButton.setOnClickListener(null)
        }
    }

    private fun handleItemClick(product: Product) {
        callback.onProductClicked(product)
    }

    private fun handleContactClick(logisticalOrderId: String, sellerName: String) {
        callback.onLinkClicked(logisticalOrderId, sellerName)
    }

    companion object {

        /**
         * Inflates without attaching to the parent, because the RecyclerView adds the item view
         * itself.
         */
        fun create(
            parent: ViewGroup,
            callback: ProductListAdapter.Listener,
            imageLoader: ImageLoader,
            featureFlagsRepository: FeatureFlagRepository
        ) : BasketItemViewHolder {
            return BasketItemViewHolder(
                ProductItemButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                callback,
                imageLoader,
                featureFlagsRepository
            )
        }
    }
}
