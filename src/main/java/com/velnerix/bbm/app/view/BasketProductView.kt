package com.velnerix.bbm.app.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import com.velnerix.bbm.R
import com.velnerix.bbm.app.base.loadImageSized
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.ProductAverageRating
import com.velnerix.bbm.app.domain.model.Roundel
import com.velnerix.bbm.app.utils.CurrencyFormatter
import com.velnerix.bbm.app.utils.PriceFormatter
import com.velnerix.bbm.app.view.chevron.ChevronView
import com.velnerix.bbm.extension.applyLinkStyle
import com.velnerix.bbm.extension.isNotNull
import com.velnerix.bbm.extension.setUnderlinedText
import com.velnerix.bbm.extension.setVisibleIf
import connection.ClickTracer
import logging.Logger2
import app.config2.AccountSettings
import kotlin.LazyThreadSafetyMode.NONE
import app.bbm.IntResourceIds
import app.bbm.LayoutIds2
import app.bbm.StyleableRes
import app.bbm.ViewIds
import com.velnerix.bbm.app.net.image.ImageLoader

/**
 * Displays a single basket product item
 * @param context the Context this view is running in
 * @param attrs the attribute list from our xml
 */
class BasketProductView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Callback is a listener for BasketProductView, to which BasketProductView sends click events
     */
    interface Callback {
        /**
         * Called when user clicks on Product Sheet
         * @param url the url of product sheet
         */
        fun onProductSheetClick(url: String)

        /**
         * Called when user clicks "Check product price in store"
         */
        fun onCheckPriceInStore()

        /**
         * Called when user clicks on the delete icon
         * @param id of the product
         */
        fun onDeleteClick(id: String)
    }

    /**
     * The data for this view to operate on
     * @param id of the product
     * @param currencyCode The currency code of the prices
     * @param unitCode The unit code of the unit price
     * @param containerType the container type of the product
     * @param price The price for this item as it should be displayed
     * @param unitPrice The unit price for this item as it should be displayed
     * @param quantity the number of items of this product
     * @param productRating the average rating of the product
     * @param fullProduct the product
     */
    data class BasketProductViewContent(
            val id: String,
            override val currencyCode: String,
            override val unitCode: String?,
            override var containerType: String?,
            val price: Double?,
            val unitPrice: Double?,
            val quantity: Int? = null,
            val productRating: ProductAverageRating? = null,
            val fullProduct: Product,
            val isFulfilmentOptionsVisible: Boolean = false,
            val isLocalPricingMessagingEnabled: Boolean = false,
            val hideBasketPageWasPrice: Boolean = false,
            val hideSavingMessage: Boolean = false
    ) : PriceFormatter.PriceFormatData

    /**
     * The four lateinit fields are set only by bind. Reading one before bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: Callback
    private lateinit var imageLoader: ImageLoader
    private lateinit var pricePrefixSuffixResolver: PriceFormatter
    private lateinit var appConfig: AccountSettings

    /**
     * View to display basket item product image
     */
    @VisibleForTesting
    val viewBasketProductImageView: ImageView by lazy(NONE) { findViewById<ImageView>(ViewIds.basketProductImage)!! }
    /**
     * View to display basket item product name
     */
    @VisibleForTesting
    val viewBasketProductNameTextView: TextView by lazy(NONE) { findViewById<TextView>(ViewIds.basketProductName)!! }

    /**
     * View to display basket item quantity
     */
    @VisibleForTesting
    val productQuantityEditText: BasketItemQuantityEditText by lazy(NONE) { findViewById<BasketItemQuantityEditText>(ViewIds.basketProductQuantity)!! }
    /**
     * View to display basket item price
     */
    @VisibleForTesting
    val viewBasketProductPriceTextView: TextView by lazy(NONE) { findViewById<TextView>(ViewIds.basketProductPrice)!! }
    /**
     * View to display basket item was price
     */
    @VisibleForTesting
    val viewBasketProductWasPriceTextView: TextView by lazy(NONE) { findViewById<TextView>(ViewIds.basketProductWasPrice)!! }

    /**
     * The "was" label shown beside the was price. Its visibility also depends on
     * appConfig.isBlocked.
     */
    @VisibleForTesting
    val viewBasketTvWas: TextView by lazy(NONE) { findViewById<TextView>(ViewIds.basketTvWas)!! }

    /**
     * View to display basket item double-crossed 'was price'
     */
    @VisibleForTesting
    val viewBasketProductWasWasPriceTextView: TextView by lazy(NONE) { findViewById<TextView>(ViewIds.basketProductWasWasPrice)!! }

    /**
     * Legal message for the was price
     */
    @VisibleForTesting
    val wasPriceLegalMessage: TextView?
        by lazy(NONE) { findViewById<TextView?>(ViewIds.wasPriceLegalMessage) }

    /**
     * View to display basket item price difference between was was price and product price
     */
    @VisibleForTesting
    val viewBasketProductSavingTextView: TextView by lazy(NONE) { findViewById<TextView>(ViewIds.basketProductSaving)!! }
    /**
     * View to display basket item unit price
     */
    @VisibleForTesting
    val viewBasketProductUnitPriceTextView: TextView by lazy(NONE) { findViewById<TextView>(ViewIds.basketProductUnitPrice)!! }
    /**
     * View to display a list of basket item promotions
     */
    @VisibleForTesting
    val viewBasketProductPromotionsTextView: TextView by lazy(NONE) { findViewById<TextView>(ViewIds.basketProductPromotions)!! }
    /**
     * View to display product rating for the basket item
     */
    @VisibleForTesting
    val productRating: RatingsView by lazy(NONE) { findViewById<RatingsView>(ViewIds.productRating)!! }

    /**
     * View to display product sheet link
     */
    @VisibleForTesting
    val productSheetTextView: TextView? by lazy(NONE) { findViewById<TextView?>(ViewIds.productSheet) }

    /**
     * View to display an energy rating view
     */
    @VisibleForTesting
    val chevronView: ChevronView? by lazy(NONE) { findViewById<ChevronView?>(ViewIds.chevron) }

    /**
     * View to display an product roundel view
     */
    @VisibleForTesting
    val roundelView: RoundelView by lazy(NONE) { findViewById<RoundelView>(ViewIds.roundel)!! }

    /**
     * View to display an product environmental roundel view
     */
    @VisibleForTesting
    val environmentalRoundel: RoundelView by lazy(NONE) { findViewById<RoundelView>(ViewIds.environmentalRoundel)!! }

    /**
     * View to display an product fulfilment options
     */
    @VisibleForTesting
    val fulfilmentView: BasketFulfilmentView?
        by lazy(NONE) { findViewById<BasketFulfilmentView>(ViewIds.fulfilment) }

    /**
     * View to delete the product from the basket
     */
    @VisibleForTesting
    val viewBasketProductDeleteImageView: ImageView
        by lazy(NONE) { findViewById<ImageView>(ViewIds.basketProductDelete)!! }

    @VisibleForTesting
    val viewTaxes: EcoTaxesView by lazy(NONE) { findViewById<EcoTaxesView>(ViewIds.taxes)!! }

    @VisibleForTesting
    val itemRatingCount: TextView by lazy(NONE) { findViewById<TextView>(ViewIds.itemRatingCount)!! }

    @VisibleForTesting
    val itemRatingValue: RatingBar by lazy(NONE) { findViewById<RatingBar>(ViewIds.itemRatingValue)!! }

    /**
     * Optional in the layout. It shows only with local pricing messaging.
     */
    @VisibleForTesting
    val itemSuggestedPriceTitle: TextView? by lazy(NONE) { findViewById<TextView?>(ViewIds.itemSuggestedPriceTitle) }

    /**
     * Optional in the layout. A click forwards to Callback.onCheckPriceInStore.
     */
    @VisibleForTesting
    val itemCheckPriceInStoreLink: TextView? by lazy(NONE) { findViewById<TextView?>(ViewIds.itemCheckPriceInStoreLink) }

    /**
     * Unlike the other views, this uses the default synchronized lazy.
     */
    val root: View by lazy { findViewById<View>(ViewIds.root)!! }

    private val imageSize: Int

    var basketProductViewContent: BasketProductViewContent? = null
        /**
         * Takes a BasketProductViewContent model and populates this view's components
         * with the appropriate values from content.
         * @param value the content model containing the basket product model we display
         */
        set(value){
            field = value

            // Assigning null stores null but leaves the views showing whatever was bound before.
            if (basketProductViewContent != null) {
               // bind must run before content is assigned. Otherwise setupContent logs and
               // returns, the content stays stored in the field, and the views remain unpopulated
               // until content is assigned again, because bind never re-runs setupContent.
               setupContent(basketProductViewContent!!)
            }
        }

    var quantityListener: BasketItemQuantityEditText.QuantityListener?
        = null
        set(value) {
            field = value

            // The listener is forwarded on every assignment, and null is passed through as well.
            setupQuantityListener(quantityListener)
        }

    init {
        // One dimension is used for both width and height, so the product image is loaded as a
        // square.
        imageSize = context.resources.getDimensionPixelSize(IntResourceIds.basketProductImageSize)

        // The layout is inflated only when attrs is non-null. The basketProductViewLayout
        // attribute selects it, falling back to the default basket layout.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs,
                    StyleableRes.basketProductView)
            val layoutId = typedArray.getResourceId(StyleableRes.basketProductViewLayout, LayoutIds2.basketProductDefaultLayout)

            View.inflate(context, layoutId, this)
            // Recycled after layoutId has been read. The TypedArray must not be used past this
            // point.
            typedArray.recycle()
        }

        // Strike-through is applied once at construction and is never removed by later binds. The
        // "or" keeps any existing paint flags.
        setStrikeThrough(viewBasketProductWasPriceTextView)
        setStrikeThrough(viewBasketProductWasWasPriceTextView)
        // The link styling is applied only when the layout contains a product sheet view.
        productSheetTextView?.applyLinkStyle()
    }

    /**
     * @return true if the price is not null and not 0
     */
    private fun Double?.isNonZeroPrice(): Boolean {
        // Zero is treated like null, so a 0.0 price hides its view instead of showing a formatted
        // zero.
        return this != null && this != 0.0
    }

    /**
     * Shows the roundel view only if a roundel is present and binds its data
     */
    private fun RoundelView.bindRoundel(roundel: Roundel?) {
        // Visibility follows the presence of the roundel. A null roundel hides the view without
        // clearing its earlier data.
        setVisibleIf(isNotNull(roundel))
        roundel?.let {
            this.setRoundelData(roundel)
        }
    }

    /**
     * Displays and assigns the correct icon energy ratings to our chevron view
     * Passes the model to the ChevronView's callback
     */
    private fun setEnergyRatingIfValid(product: Product) {
        chevronView?.let {
            it.setVisibleIf(isNotNull(product.energyRating))
            // bindProduct is called only when an energy rating exists. Otherwise the chevron is
            // hidden and keeps its old data.
            if (product.energyRating != null) {
                it.bindProduct(product, null)
            }
        }
    }


    /**
     * Handles a click on the product sheet link
     * @param view the view whose callback is notified
     * @param productSheetUrl url we're sending to the callback
     */
    private fun handleProductSheetClick(view: BasketProductView, productSheetUrl: String, v: View) {
        // exit runs on both the normal and the throwing path, so every enter is paired with one
        // exit before the exception is rethrown.
        ClickTracer.onClickEnter(v)
        try {
            view.notifyProductSheetClick(productSheetUrl)
            ClickTracer.onClickExit()
        } catch (x: Throwable) {
            ClickTracer.onClickExit()
            throw x
        }
    }

    /**
     * Gives this view's callback the product sheet url from content
     * @param productSheetUrl product sheet's url
     */
    private fun notifyProductSheetClick(productSheetUrl: String) {
        callback.onProductSheetClick(productSheetUrl)
    }


    /**
     * Displays the product sheet link only if a product sheet url is present
     */
    private fun setProductSheetIfValid(energyRatingProductSheetUrl: String?) {
        productSheetTextView?.let {

            var shouldShowProductSheetLink = false
            if (energyRatingProductSheetUrl != null) {
                it.setOnClickListener { v ->
                    handleProductSheetClick(this, energyRatingProductSheetUrl, v)
                }
                shouldShowProductSheetLink = true
            } else {
                // The listener is cleared when there is no URL. This stops a listener left from
                // earlier content from firing on a view that is bound again.
                it.setOnClickListener(null)
            }
            it.setVisibleIf(shouldShowProductSheetLink)
        }
    }


    /**
     * Displays promotions text if valid
     * @param promotion the model that holds the promotions info
     */
    private fun setPromotionsTextIfValid(promotion: String?) {
        // Only null hides the promotions. An empty string still makes the view VISIBLE with blank
        // text.
        viewBasketProductPromotionsTextView.visibility = promotion?.let {
            viewBasketProductPromotionsTextView.text = it
            View.VISIBLE
        } ?: View.GONE
    }

    /**
     * Displays quantity text if valid
     * @param quantity the number of items to display
     */
    private fun setQuantityTextIfValid(quantity: Int?) {
        // A null quantity hides the editor and leaves its previous quantity untouched.
        productQuantityEditText.visibility = quantity?.let {
            productQuantityEditText.quantity = it
            View.VISIBLE
        } ?: View.GONE
    }


    /**
     * Displays rating if valid
     * @param averageRating model containing rating info of product
     */
    private fun setRatingIfValid(averageRating: ProductAverageRating?) {
        // The rating view is always made visible, even when averageRating is null. updateRating
        // receives the null.
        productRating.visibility = View.VISIBLE
        productRating.updateRating(averageRating)
    }


    /**
     * Strikes through the text when displaying was price
     * @param textView the text view which holds the was price
     */
    private fun setStrikeThrough(textView: TextView) {
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }


    /**
     * Sets up the previous price and saving data for the item.
     * @param basketProductViewContent We get the raw product information from here
     * @see setPreviousPricesViewsVisibility we set our views based whether basketProductViewContent
     * provides or was or saving prices
     */
    private fun setUpPreviousPricesAndSavings(basketProductViewContent: BasketProductViewContent) {
        val product = basketProductViewContent.fullProduct

        // The was price is shown when it is not hidden and either wasPrice or wasUnitPrice is
        // non-zero. A unit-only was price is enough.
        if ((!basketProductViewContent.hideBasketPageWasPrice) &&
                (product.wasPrice.isNonZeroPrice() || product.wasUnitPrice.isNonZeroPrice())) {
            // This must run before the was-was block below. It makes the was-was view visible, and
            // the block then hides it again when wasWasPrice is null or 0.0.
            setPreviousPricesViewsVisibility(true)

            viewBasketProductWasPriceTextView.text =
                    pricePrefixSuffixResolver.formatPriceWithOptionalSecondaryFallback(
                            product, product.wasPrice, product.wasUnitPrice, product.unitPriceDisplay)

            val wasWasPrice = product.wasWasPrice
            if (wasWasPrice.isNonZeroPrice()) {
                viewBasketProductWasWasPriceTextView.text = CurrencyFormatter
                        .formatWithRounding(product.currencyCode, wasWasPrice)
                viewBasketProductWasWasPriceTextView.visibility = View.VISIBLE
            } else {
                viewBasketProductWasWasPriceTextView.visibility = View.GONE
            }

            // The legal message exists only in some layouts and shows only when
            // appConfig.isWaitlisted.
            wasPriceLegalMessage?.setVisibleIf(appConfig.isWaitlisted)

        } else {
            setPreviousPricesViewsVisibility(false)
            wasPriceLegalMessage?.setVisibleIf(false)
        }

        // hideBasketPageWasPrice hides the saving line too. For example, with saving = 5.0 and
        // hideSavingMessage = false, the saving text stays GONE if hideBasketPageWasPrice is true.
        if ((basketProductViewContent.hideBasketPageWasPrice) ||
                (basketProductViewContent.hideSavingMessage) ||
                (!product.saving.isNonZeroPrice() && !product.unitSaving.isNonZeroPrice())) {
            viewBasketProductSavingTextView.visibility = View.GONE
        } else {
            viewBasketProductSavingTextView.visibility = View.VISIBLE
            viewBasketProductSavingTextView.text =
                    context.getString(R.string.basket_saving,
                            pricePrefixSuffixResolver.formatPriceWithOptionalSecondary(
                                    product, product.saving, product.unitSaving, product.unitPriceDisplay))
        }
    }

    private fun setPreviousPricesViewsVisibility(visible: Boolean) {
        // The "was" label needs both visible and appConfig.isBlocked. The price views depend only
        // on visible.
        viewBasketTvWas.setVisibleIf(visible && appConfig.isBlocked)
        viewBasketProductWasPriceTextView.setVisibleIf(visible)
        viewBasketProductWasWasPriceTextView.setVisibleIf(visible)
    }


    /**
     * Binds the content to this view's components, if the view has been initialised
     */
    private fun setupContent(basketProductViewContent: BasketProductViewContent) {
        if (!isInitialised()) {
            // The call is skipped, not deferred. Nothing retries once bind is called.
            Logger2.log("Cannot bind item as it has not been initialised yet")
            return
        }
        // The image is requested at imageSize by imageSize pixels through the bound imageLoader.
        viewBasketProductImageView.loadImageSized(
                basketProductViewContent.fullProduct.getPrimaryImage(), imageLoader, imageSize, imageSize)
        viewBasketProductNameTextView.text = basketProductViewContent.fullProduct.name
        setQuantityTextIfValid(basketProductViewContent.quantity)

        val price = basketProductViewContent.price
        // A null or 0.0 price hides the price view rather than leaving earlier text.
        if (price.isNonZeroPrice()) {
            viewBasketProductPriceTextView.text =
                    pricePrefixSuffixResolver.formatWithContainer(basketProductViewContent, price)
            viewBasketProductPriceTextView.visibility = View.VISIBLE
        } else {
            viewBasketProductPriceTextView.visibility = View.GONE
        }

        val unitPrice = basketProductViewContent.unitPrice
        if (unitPrice.isNonZeroPrice()) {
            // The unit price is formatted with its unit first, and the secondary prefix is then
            // wrapped around that result.
            viewBasketProductUnitPriceTextView.text = pricePrefixSuffixResolver
                    .withSecondaryPrefix(pricePrefixSuffixResolver
                            .formatWithUnit(basketProductViewContent, unitPrice))
            viewBasketProductUnitPriceTextView.visibility = View.VISIBLE
        } else {
            viewBasketProductUnitPriceTextView.visibility = View.GONE
        }
        setUpPreviousPricesAndSavings(basketProductViewContent)
        setPromotionsTextIfValid(basketProductViewContent.fullProduct.promotion)

        // The listener captures the content passed to this call, so a delete reports the id bound
        // most recently. Binding again replaces the listener.
        viewBasketProductDeleteImageView.setOnClickListener {
            deleteClick(this, basketProductViewContent, it)
        }
        // A new EcoTaxesViewContent is built from the product's taxes on every bind.
        viewTaxes.ecoTaxesViewContent = EcoTaxesView.EcoTaxesViewContent(
                basketProductViewContent.fullProduct.taxes)

        setRatingIfValid(basketProductViewContent.productRating)
        roundelView.bindRoundel(basketProductViewContent.fullProduct.roundel)
        environmentalRoundel.bindRoundel(basketProductViewContent.fullProduct.environmentalLabel)
        setEnergyRatingIfValid(basketProductViewContent.fullProduct)
        setProductSheetIfValid(basketProductViewContent.fullProduct.energyRatingProductSheetUrl)
        // The fulfilment view is optional in the layout. When present, its visibility follows
        // isFulfilmentOptionsVisible.
        fulfilmentView?.setVisibleIf(basketProductViewContent.isFulfilmentOptionsVisible)

        // This reads the basketProductViewContent property rather than a parameter. It is the same
        // object passed to setupContent, because the setter stores the field before calling it.
        bindSuggestedPriceAndCheckLink()
    }

    /**
     * Sets up the titles for widgets seen in ui when local pricing messaging is enabled
     */
    private fun bindSuggestedPriceAndCheckLink() {
        basketProductViewContent?.let {
            // The suggested-price title and the check-price link both follow
            // isLocalPricingMessagingEnabled. Either view may be absent from the inflated layout.
            itemSuggestedPriceTitle?.setVisibleIf(
                    it.isLocalPricingMessagingEnabled
            )
            itemCheckPriceInStoreLink?.apply {
                val linkText = resources.getString(R.string.check_price_in_store_link)
                val linkboldText = resources.getString(R.string.check_price_in_store_bold)

                // linkboldText is passed as the bold part of the underlined link text.
                setUnderlinedText(linkText, linkboldText)
                setVisibleIf(
                        it.isLocalPricingMessagingEnabled
                )
                // Same enter/exit pairing as the other click handlers, so the tracer is balanced
                // even if onCheckPriceInStore throws.
                setOnClickListener { v ->
                    ClickTracer.onClickEnter(v)
                    try {
                        callback.onCheckPriceInStore()
                        ClickTracer.onClickExit()
                    } catch (x: Throwable) {
                        ClickTracer.onClickExit()
                        throw x
                    }
                }
            }
        }
    }

    private fun deleteClick(view: BasketProductView,
                            content: BasketProductView.BasketProductViewContent, v: View) {
        // Same pairing as handleProductSheetClick. The exception propagates after exit.
        ClickTracer.onClickEnter(v)
        try {
            notifyDeleteClick(view, content, v)
            ClickTracer.onClickExit()
        } catch (x: Throwable) {
            ClickTracer.onClickExit()
            throw x
        }

    }

    /**
     * Gives the view's callback the product id from the bound content
     * @param content the bound content holding the product's id
     */
    private fun notifyDeleteClick(view: BasketProductView,
                                  content: BasketProductView.BasketProductViewContent,
                                  v: View) {
        // The callback of the view passed in receives the id. The click handlers always pass this
        // view.
        view.callback.onDeleteClick(content.id)
    }

    /**
     * An initialisation method, called from outside the view
     */
    fun bind(callback: Callback, imageLoader: ImageLoader,
             pricePrefixSuffixResolver: PriceFormatter, appConfig: AccountSettings) {
        this.callback = callback
        this.imageLoader = imageLoader
        this.pricePrefixSuffixResolver = pricePrefixSuffixResolver
        this.appConfig = appConfig
    }

    /**
     * Only callback and imageLoader are checked. This holds because bind sets all four lateinit
     * fields together, so once these two are set, pricePrefixSuffixResolver and appConfig are set
     * as well.
     */
    fun isInitialised(): Boolean {
        return this::callback.isInitialized && this::imageLoader.isInitialized
    }

    /**
     * Assigning null to quantityListener forwards null to the quantity editor.
     */
    private fun setupQuantityListener(listener: BasketItemQuantityEditText.QuantityListener?) {
        productQuantityEditText.setBasketItemQuantityListener(listener)
    }

}
