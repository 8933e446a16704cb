/*
 * Binds one basket line into a product row. The constructor hands the product view this holder as
 * its callback, along with the image loader, price formatter and account settings. Each bind call
 * then refreshes the product content, quantity listener, delivery subtitle and title, row click
 * and two warning boxes. User actions in the row, such as quantity edits, deletes, link taps in
 * the delivery text and row clicks, are forwarded to the shared BasketListListener. The two link
 * transformation methods are built once per holder and reused across binds; each delivery text
 * picks one by whether the configured delivery address is an external URL.
 */
package app.basket.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.basket.databinding.BasketProductBinding
import app.config2.AccountSettings
import app.storage.PreferencesManager
import base.BindingViewHolder
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.basket.BasketItem
import com.velnerix.bbm.app.domain.model.basket.BasketWarningCode
import com.velnerix.bbm.app.utils.PriceFormatter
import com.velnerix.bbm.app.utils.CurrencyFormatter.formatWithRounding
import com.velnerix.bbm.app.utils.isNotNullOrEmpty
import com.velnerix.bbm.app.utils.setFormattedHtmlResource
import com.velnerix.bbm.app.utils.urlspan.LinkTransformationMethod
import com.velnerix.bbm.app.view.BasketItemQuantityEditText
import com.velnerix.bbm.app.view.BasketProductView
import com.velnerix.bbm.basket.R
import com.velnerix.bbm.basket.view.list.BasketListAdapter.BasketListListener
import com.velnerix.bbm.extension.containsAllItems
import com.velnerix.bbm.extension.setVisibleIf
import connection.ClickTracer
import com.velnerix.bbm.app.net.image.ImageLoader

/**
 * The editable and quantityEnabled flags stay fixed for the holder's lifetime and feed into every
 * bind's product content. The companion create builds a holder around a freshly inflated binding.
 */
class BasketItemViewHolder(
    private val callback: BasketListListener,
    imageLoader: ImageLoader,
    pricePrefixSuffixResolver: PriceFormatter,
    private val preferencesManager: PreferencesManager,
    private val appConfig: AccountSettings,
    private val editable: Boolean,
    private val quantityEnabled: Boolean,
    binding: BasketProductBinding
) : BindingViewHolder<BasketProductBinding>(binding),
    BasketProductView.Callback {

    /**
     * Chosen for any external delivery address and for Sunday-only messages, so those link taps
     * reach onSellerLink.
     */
    private val primaryLinkSpan = LinkTransformationMethod(callback = ::onSellerLink)

    /**
     * Chosen for a non-external address when the text is the charge-only or combined message, so
     * those taps reach onSupplierLink.
     */
    private val secondaryLinkSpan = LinkTransformationMethod(callback = ::onSupplierLink)

    init {
        // Runs once in init rather than per bind, so the product view keeps this holder as its
        // callback through recycling and bind only swaps the content.
        binding.productView.bind(this, imageLoader, pricePrefixSuffixResolver, appConfig)
    }

    /**
     * Each step sets the visibility, text or listener it owns, so a recycled holder does not keep
     * the previous line's warnings, click target or quantity listener.
     */
    fun bind(basketItem: BasketItem) {
        bindProductView(basketItem)
        bindQuantityListener(basketItem)
        bindDeliveryMessage(basketItem)
        bindItemClick(basketItem.fullProduct)
        bindWarningMessage(basketItem)
        bindPriceChangeWarning(basketItem)
    }

    private fun bindWarningMessage(basketItem: BasketItem) {
        val warningItems = resolveWarningMessages(basketItem)
        // Visibility is set before the early return so that a holder reused from a warned line
        // hides the box when the new line has no warning.
        binding.firstMessageBox.setVisibleIf(warningItems != null)
        warningItems ?: return
        binding.firstMessageBox.setHeaderText(binding.firstMessageBox.resources.getString(warningItems.first))
        binding.firstMessageBox.setMessageText(binding.firstMessageBox.resources.getString(warningItems.second))
    }

    private fun bindPriceChangeWarning(basketItem: BasketItem) {
        // Both flags must hold. The message takes the original price and then the current unit
        // price, each rounded in the product's currency. For example, 10 then 12 fill the first
        // and second placeholders in that order.
        if (basketItem.isPriceChanged && basketItem.showPriceChangedWarning) {
            binding.secondMessageBox.setVisibleIf(true)
            binding.secondMessageBox.setHeaderText(binding.secondMessageBox.resources.getString(R.string.u))
            binding.secondMessageBox.setMessageText(binding.secondMessageBox.resources.getString(
                R.string.t,
                formatWithRounding(basketItem.fullProduct.currencyCode, basketItem.originalPriceForProduct),
                formatWithRounding(basketItem.fullProduct.currencyCode, basketItem.unitPriceForProduct)
            ))
        } else {
            binding.secondMessageBox.setVisibleIf(false)
        }
    }

    /**
     * Maps warning codes to a header and message resource pair. Branch order matters: the two-code
     * check runs first, so the offer-changed-only pair applies only when that check fails.
     * Anything else returns null, which hides the first message box.
     */
    private fun resolveWarningMessages(basketItem: BasketItem): Pair<Int, Int>? {
        val item = basketItem.warningCodes
        val items = arrayOf(
            BasketWarningCode.OFFER_FOR_EXISTING_LINE_WAS_CHANGED,
            BasketWarningCode.ITEM_PRICE_CHANGED
        )
        return when {
            item.containsAllItems(*items) -> R.string.A to R.string.z
            item.contains(BasketWarningCode.OFFER_FOR_EXISTING_LINE_WAS_CHANGED) -> R.string.y to R.string.x
            else -> null
        }
    }

    private fun bindDeliveryMessage(basketItem: BasketItem) {
        val basketProductBinding = binding
        val product = basketItem.fullProduct
        // Both text views start VISIBLE on every bind, and each when block below may hide one, so
        // recycled rows begin from a known state.
        basketProductBinding.subtitleText.visibility = View.VISIBLE
        basketProductBinding.titleText.visibility = View.VISIBLE
        when {
            // The `!!` operators throw if an availability check passes while the matching message
            // is null.
            product.isSundayDeliveryMessageAvailable() && product.isDeliveryChargeMessageAvailable() -> {
                bindCombinedDeliveryText(
                    product.sundayDeliveryMessage!!,
                    product.deliveryChargeMessage!!
                )
            }

            // The Sunday message serves as both the text and the link target. isSecondary is true,
            // so the primary link handler is used.
            product.isSundayDeliveryMessageAvailable() -> {
                bindDeliveryText(
                    product.sundayDeliveryMessage!!,
                    product.sundayDeliveryMessage!!,
                    isSecondary = true
                )
            }

            // The charge message links to the configured delivery address path, and the handler
            // depends on whether that address is external.
            product.isDeliveryChargeMessageAvailable() -> {
                bindDeliveryText(
                    product.deliveryChargeMessage!!,
                    appConfig.deliveryAddress.path,
                    isSecondary = false
                )
            }

            else -> {
                basketProductBinding.subtitleText.visibility = View.GONE
            }
        }

        when {
            // The title uses the line's own delivery message for a marketplace product first, then
            // the home-delivery long message. Both need a verified account; otherwise the title is
            // hidden.
            product.isMarketplaceProduct
                    && basketItem.deliveryMessage.isNotNullOrEmpty()
                    && appConfig.isVerified -> {
                basketProductBinding.titleText.text = basketItem.deliveryMessage
            }

            product.isHomeDeliveryMethodAvailable()
                    && appConfig.isVerified -> {
                basketProductBinding.titleText.text = product.fulfilmentOptions?.home?.longMessage
            }

            else -> {
                basketProductBinding.titleText.visibility = View.GONE
            }
        }

    }

    /**
     * Fills template N with the message, the link target and string V. Example: an internal
     * address with isSecondary false gives onSupplierLink, while any external address gives
     * onSellerLink.
     */
    private fun bindDeliveryText(message: String, deliveryAddress: String, isSecondary: Boolean) {
        val extraSpan = if (!appConfig.deliveryAddress.isExternalUrl && !isSecondary)
            secondaryLinkSpan
        else
            primaryLinkSpan

        with(binding.subtitleText) {
            setFormattedHtmlResource(
                extraSpan,
                R.string.N,
                message,
                deliveryAddress,
                context.getString(R.string.V)
            )
            visibility = View.VISIBLE
        }
    }

    /**
     * Template O takes two text, link and label triples: the Sunday message linking to itself, and
     * the estimate linking to the delivery address path, each followed by string V. One handler
     * serves both links and is picked only by whether the address is external.
     */
    private fun bindCombinedDeliveryText(
        deliverySundayDate: String,
        deliveryEstimatedDate: String
    ) {
        val linkSpan = if (appConfig.deliveryAddress.isExternalUrl)
            primaryLinkSpan
        else
            secondaryLinkSpan
        with(binding.subtitleText) {
            setFormattedHtmlResource(
                linkSpan,
                R.string.O,
                deliverySundayDate,
                deliverySundayDate,
                context.getString(R.string.V),
                deliveryEstimatedDate,
                appConfig.deliveryAddress.path,
                context.getString(R.string.V)
            )
            visibility = View.VISIBLE
        }
    }

    private fun bindProductView(basketItem: BasketItem) {
        val fullProduct = basketItem.fullProduct
        // Lines with a seller id show the basket's unit price. Others show the product's price
        // including tax.
        val basePrice = if (fullProduct.sellerId != null)
            basketItem.unitPriceForProduct
        else
            fullProduct.priceIncTax

        // Rebuilt on every bind. Editing is enabled only when the holder is editable and the
        // account is not read-only, and the eighth argument is always null.
        binding.productView.basketProductViewContent = BasketProductView.BasketProductViewContent(
            basketItem.id,
            basketItem.fullProduct.currencyCode,
            basketItem.fullProduct.unitCode,
            basketItem.fullProduct.containerType,
            basePrice,
            basketItem.pricePerUnit,
            basketItem.quantity,
            null,
            basketItem.fullProduct,
            quantityEnabled,
            editable && !appConfig.isReadOnly,
            appConfig.isTaxExempt
        )
    }

    /**
     * These product view callbacks relay straight to the list listener without touching holder
     * state.
     */
    override fun onProductSheetClick(pdfUrl: String) {
        callback.onQuantityChanged(pdfUrl)
    }

    override fun onCheckPriceInStore() {
        callback.onBack()
    }

    override fun onDeleteClick(id: String) {
        callback.onItemRemoved(id)
    }

    private fun bindQuantityListener(basketItem: BasketItem) {
        // A new listener is installed on each bind so that it captures the current line's id. A
        // listener kept from an earlier line would report edits against the wrong item.
        binding.productView.quantityListener = object : BasketItemQuantityEditText.QuantityListener {
            override fun onEditStarted(view: BasketItemQuantityEditText) {
                callback.showQuantityEditor(view)
            }

            override fun onQuantityChanged(quantity: Int, needUpdate: Boolean) {
                // Changes that arrive with needUpdate false are dropped here and never reach the
                // list.
                if (needUpdate) {
                    callback.onQuantityUpdated(basketItem.id, quantity)
                }
            }

            override fun onEditFinished() {
                callback.onRefresh()
            }

            override fun onQuantityZero(canRemove: Boolean) {
                // Reaching zero calls showError with the line id only when canRemove is true;
                // otherwise it does nothing.
                if (canRemove) {
                    callback.showError(basketItem.id)
                }
            }
        }
    }

    private fun bindItemClick(product: Product) {
        // Replaced on each bind so the click opens the product bound last.
        itemView.setOnClickListener { view: View -> handleProductClick(product, view) }
    }

    // Reports the click to the tracer around the actual handler.
    private fun handleProductClick(product: Product, view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onProductClick(product, view)
            ClickTracer.onClickExit()
        } catch (e: Throwable) {
            // Exit runs on both the normal and the throwing path, so every enter is matched before
            // the exception is rethrown.
            ClickTracer.onClickExit()
            throw e
        }
    }

    private fun onProductClick(product: Product, view: View) {
        callback.showProduct(product)
    }

    /**
     * Seller links send the string reported by the link method to onVoucherApplied; supplier links
     * send it to onItemSelected.
     */
    private fun onSellerLink(message: String) {
        callback.onVoucherApplied(message)
    }

    private fun onSupplierLink(message: String) {
        callback.onItemSelected(message)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            callback: BasketListListener,
            imageLoader: ImageLoader,
            pricePrefixSuffixResolver: PriceFormatter,
            appConfig: AccountSettings,
            editable: Boolean,
            preferencesManager: PreferencesManager,
            quantityEnabled: Boolean,
        ): BasketItemViewHolder {
            // Inflated with attachToParent false, because RecyclerView attaches holder views
            // itself.
            val view = BasketProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BasketItemViewHolder(
                callback,
                imageLoader,
                pricePrefixSuffixResolver,
                preferencesManager,
                appConfig,
                editable,
                quantityEnabled,
                view
            )
        }
    }
}
