/*
 * Turns a product's fulfilment and store data into calls on a details view. It renders a
 * home-delivery line with a colour and an optional extra message, a click-and-collect line, a
 * store name and in-store stock. The public entry points choose which parts to render, and most of
 * them pass through showHomeDeliveryMethod and showStoreDetails. Home-delivery text comes from
 * messageResolver, fixed texts are resource ids resolved through localizer, and colours are
 * StatusColors values. Whether preferencesManager holds a postcode or a favourite store decides
 * what showLocation and showClickAndCollect render.
 */
package delivery.messages

import com.velnerix.bbm.R
import com.velnerix.bbm.app.base.ext.BooleanExt
import com.velnerix.bbm.app.domain.model.FulfilmentMethod
import com.velnerix.bbm.app.domain.model.ProductDeliveryMethod
import com.velnerix.bbm.app.domain.model.ProductFulfilmentOptions
import com.velnerix.bbm.app.domain.model.ProductInStore
import com.velnerix.bbm.app.domain.model.fulfilment.DeliveryMethod
import com.velnerix.bbm.app.domain.model.fulfilment.FulfilmentMethodType
import com.velnerix.bbm.app.domain.model.fulfilment.FulfilmentOptions
import com.velnerix.bbm.app.domain.model.fulfilment.FulfilmentResult
import com.velnerix.bbm.app.domain.model.fulfilment.store.StoreMeta
import com.velnerix.bbm.app.net.model.product.Availability
import com.velnerix.bbm.app.net.model.product.ProductStockLevel
import com.velnerix.bbm.app.net.model.product.ProductStockType
import app.storage.PreferencesManager
import app.productdetails.view.ProductDetailsExtraView
import com.velnerix.bbm.app.utils.invokeNoArgs
import palette.StatusColors

/**
 * Holds no mutable state of its own; each call only computes values and forwards them to view.
 */
class FulfilmentPresenter(
    private val view: ProductDetailsExtraView,
    private val localizer: (Int, Array<out Any?>) -> String,
    private val preferencesManager: PreferencesManager,
    private val messageResolver: DeliveryMessageFormatter
) {

    /**
     * Null options give a null method and a false flag, so the view gets the null-availability
     * message in neutral and the divider is hidden.
     */
    fun showProductDelivery(options: ProductFulfilmentOptions?) {
        val method = options?.home?.toDeliveryMethod()
        showDeliveryAvailability(view, method)

        val flag = options?.isGloballyAvailableForClickAndCollect == true
        showClickAndCollectState(view, flag)
    }

    /**
     * Postcode is non-null here, so showHomeDeliveryMethod always takes its reset-and-detail path.
     */
    fun showPostcodeDelivery(fulfilmentResult: FulfilmentResult, postcode: String, flag: Boolean) {
        val method = fulfilmentResult.firstFulfilmentOptions?.home
        showHomeDeliveryMethod(view, method, postcode, flag)
    }

    /**
     * Renders home delivery the same way as showPostcodeDelivery, then the store section.
     */
    fun showFulfilmentOptions(
        fulfilmentResult: FulfilmentResult,
        postcode: String,
        flag: Boolean
    ) {
        val method = fulfilmentResult.firstFulfilmentOptions?.home
        showHomeDeliveryMethod(view, method, postcode, flag)

        showStoreDetails(view, fulfilmentResult)
    }

    /**
     * With offline true, home delivery is skipped and only the store section is drawn. Otherwise
     * no postcode is passed, so home delivery takes the plain availability path rather than the
     * postcode path.
     */
    fun showFulfilment(fulfilmentResult: FulfilmentResult, offline: Boolean = false, flag: Boolean) {
        if (!offline) {
            val method = fulfilmentResult.firstFulfilmentOptions?.home
            showHomeDeliveryMethod(view, method, flag = flag)
        }

        showStoreDetails(view, fulfilmentResult)
    }

    /**
     * Clears five view toggles before drawing, so a null method leaves them all off and this call
     * sets no delivery text.
     */
    private fun resetActions(
        view: ProductDetailsExtraView,
        method: DeliveryMethod?,
        postcode: String?,
        flag: Boolean
    ) {
        view.setRefreshing(false)
        view.setOnline(false)
        view.setCompareChecked(false)
        view.setExpressDelivery(false)
        view.setExpanded2(false)

        if (method == null) return

        showDeliveryMethodDetails(view, method, postcode, flag)
    }

    private fun showStoreName(view: ProductDetailsExtraView, storeName: String?) {
        if (!storeName.isNullOrEmpty()) {
            view.showSubtitle(storeName)
        }
    }

    /**
     * Shows the header only for an available bulk-delivery method. Any other type or availability
     * calls hideInstallments, and a null method changes nothing.
     */
    private fun showBulkDeliveryAction(view: ProductDetailsExtraView, method: DeliveryMethod?) {
        if (method == null) return

        if (method.fulfilmentMethodType == FulfilmentMethodType.BULK_DELIVERY &&
            method.availability == Availability.Available
        ) {
            view.showHeader()
        } else {
            view.hideInstallments()
        }
    }

    /**
     * Maps the product-level type onto FulfilmentMethodType, folding every type except home and
     * bulk into UNKNOWN; a null receiver yields null.
     */
    private fun ProductDeliveryMethod?.toDeliveryMethod(): DeliveryMethod? = this?.run {
        DeliveryMethod(
            when (fulfilmentMethodType) {
                FulfilmentMethod.HOME_DELIVERY -> FulfilmentMethodType.HOME_DELIVERY
                FulfilmentMethod.BULK_DELIVERY -> FulfilmentMethodType.BULK_DELIVERY
                else -> FulfilmentMethodType.UNKNOWN
            }, availability, shortMessage, longMessage, locationSpecific = locationSpecific
        )
    }

    /**
     * A null locationSpecific counts as not location specific, so such a method takes the generic
     * outcome path.
     */
    private fun DeliveryMethod.isNotLocationSpecific() = locationSpecific != true

    /**
     * In or low stock passes quantity and aisle to setProgress, using 0 for either when missing.
     * Out of stock shows a fixed text in the negative colour. Not stocked, invalid or a null level
     * shows the given quantity text in neutral.
     */
    private fun showStoreStock(view: ProductDetailsExtraView, store: ProductInStore?, quantity: String?) {
        when (store?.stockLevel) {
            ProductStockLevel.InStock, ProductStockLevel.LowStock -> {
                view.setProgress(store.stockQuantity?.toInt() ?: 0, store.aisleNumber?.toInt() ?: 0)
                // A missing aisle and aisle 0 are handled the same way.
                if (store.aisleNumber == null || store.aisleNumber == 0) view.showSplash()
            }
            ProductStockLevel.OutOfStock -> view.showCount(localizer.invokeNoArgs(R.string.f0), StatusColors.negative)

            ProductStockLevel.NotStockedInStore, ProductStockLevel.Invalid,
            null -> view.showCount(quantity, StatusColors.neutral)
        }
    }

    /**
     * Unlike a direct setHomeDeliveryAvailability call, this also turns notify-me on.
     */
    private fun showMessage(
        view: ProductDetailsExtraView,
        message: String?,
        colorRes: Int,
        deliveryMessage: String? = null
    ) {
        view.setHomeDeliveryAvailability(message, colorRes, deliveryMessage)
        view.setNotifyMe(true)
    }

    /**
     * Returns a resource id and a colour. A store without click and collect always gives a2 in
     * neutral, whatever the method. For an available method the id can be null, and
     * showClickCollectStatus then substitutes g2.
     */
    private fun getClickCollectMessage(
        method: DeliveryMethod?,
        res: StoreMeta?
    ): Pair<Int?, Int> =
        if (res?.isClickCollectAvailableInStore == true) {
            if (method == null) {
                R.string.g2 to StatusColors.neutral
            } else if (method.availability == Availability.Available) {
                getClickCollectStringRes(method, res) to StatusColors.positive
            } else if (method.availability == Availability.OutOfStock) {
                R.string.e0 to StatusColors.negative
            } else {
                R.string.g2 to StatusColors.neutral
            }
        } else {
            R.string.a2 to StatusColors.neutral
        }

    /**
     * A training-ready store takes precedence over the method type. After that, STORE gives d0,
     * WAREHOUSE depends on the lead time, and any other type yields null.
     */
    private fun getClickCollectStringRes(method: DeliveryMethod, res: StoreMeta): Int? =
        when {
            BooleanExt.orFalse(res.storeAttributes.storeClickAndCollect?.trainingReadyStore) -> {
                R.string.n0
            }
            method.fulfilmentMethodType == FulfilmentMethodType.STORE -> {
                R.string.d0
            }
            method.fulfilmentMethodType == FulfilmentMethodType.WAREHOUSE -> {
                getWarehouseLeadTimeRes(method.warehousePickLeadTime)
            }
            else -> null
        }

    /**
     * Has a side effect: when a lead time is present, the raw lead-time string is pushed to the
     * view before m is returned. Without one, c0 is returned and the view is left untouched.
     */
    private fun getWarehouseLeadTimeRes(warehousePickLeadTime: String?) =
        if (warehousePickLeadTime != null) {
            view.showMessage(warehousePickLeadTime)
            R.string.m
        } else {
            R.string.c0
        }

    /**
     * Only Available maps to positive; every other value, including null, maps to neutral and
     * never to negative.
     */
    private fun getAvailabilityColor(availability: Availability?): Int =
        if (availability == Availability.Available) StatusColors.positive else StatusColors.neutral

    /**
     * Always hides specs first. Stock detail via showStoreStock appears only for a stockable
     * product in a store that is not both a concession and training ready; otherwise the fallback
     * quantity text appears in neutral.
     */
    private fun showStoreStockStatus(
        view: ProductDetailsExtraView,
        res: StoreMeta?,
        store: ProductInStore?,
        isMarketPlaceProduct: Boolean
    ) {
        view.hideSpecs()
        val isTrainingReadyStore =
            res?.storeAttributes?.storeClickAndCollect?.trainingReadyStore ?: false
        val productIsOnline = res?.isStoreTypeConcession ?: false &&
                isTrainingReadyStore
        // A null store makes this true, because null differs from Stockable, so no stock detail is
        // drawn in that case.
        val isOnline = store?.stockType != ProductStockType.Stockable
        // Marketplace products use N1 and others use n as the fallback text, which is shown in
        // neutral.
        val storeQuantity =
            localizer.invokeNoArgs(if (isMarketPlaceProduct) R.string.N1 else R.string.n)
        if (productIsOnline || isOnline) {
            view.showCount(storeQuantity, StatusColors.neutral)
        } else {
            showStoreStock(view, store, storeQuantity)
        }
    }

    /**
     * showFulfilmentLoading runs before either branch, and the bulk-delivery action is applied
     * after both.
     */
    private fun showHomeDeliveryMethod(
        view: ProductDetailsExtraView,
        method: DeliveryMethod?,
        postcode: String? = null,
        flag: Boolean
    ) {
        view.showFulfilmentLoading()
        if (postcode != null) {
            resetActions(view, method, postcode, flag)
        } else {
            showDeliveryAvailability(view, method)
        }

        showBulkDeliveryAction(view, method)
    }

    /**
     * Store name, click-and-collect line and stock all come from the first fulfilment options and
     * storeMeta. Missing values are handled inside the helpers as false or null.
     */
    private fun showStoreDetails(view: ProductDetailsExtraView, options: FulfilmentResult) {
        val res = options.storeMeta
        val store = options.firstFulfilmentOptions?.inStore
        val isMarketPlaceProduct =
            options.firstFulfilmentOptions?.isMarketPlaceProduct ?: false

        view.showSeller()
        showStoreName(view, res?.storeAttributes?.name)
        showClickCollectStatus(view, options.firstFulfilmentOptions, res)
        showStoreStockStatus(view, res, store, isMarketPlaceProduct)
    }

    /**
     * A true flag shows delivery options; a false flag hides the divider.
     */
    private fun showClickAndCollectState(view: ProductDetailsExtraView, flag: Boolean) {
        if (!flag) {
            view.hideDivider()
        } else {
            view.showDeliveryOptions()
        }
    }

    /**
     * Non-location-specific methods get the availability outcome; location-specific ones get the
     * postcode message built from the postcode and flag.
     */
    private fun showDeliveryMethodDetails(
        view: ProductDetailsExtraView,
        method: DeliveryMethod,
        postcode: String?,
        flag: Boolean
    ) {
        if (method.isNotLocationSpecific()) {
            showDeliveryOutcome(view, method)
        } else {
            showDeliveryFallback(view, method, postcode, flag)
        }
    }

    private fun showDeliveryAvailability(
        view: ProductDetailsExtraView,
        method: DeliveryMethod?
    ) {
        val homeDeliveryMessage = messageResolver.getAvailabilityMessage(method)
        val availabilityColor = getAvailabilityColor(method?.availability)

        // Only Available passes the method's own message as extra text; the other listed values
        // and null pass null.
        when (method?.availability) {
            Availability.Available ->
                view.setHomeDeliveryAvailability(
                    homeDeliveryMessage,
                    availabilityColor,
                    method.message
                )
            Availability.NotAvailable, Availability.OutOfStock,
            Availability.INVALID, null -> view.setHomeDeliveryAvailability(
                homeDeliveryMessage,
                availabilityColor,
                null
            )
        }
    }

    /**
     * Only Available and OutOfStock go through showMessage and so enable notify-me. NotAvailable
     * and INVALID set the text without it, and any other value does nothing.
     */
    private fun showDeliveryOutcome(view: ProductDetailsExtraView, method: DeliveryMethod) {
        val homeDeliveryMessage = messageResolver.getAvailabilityMessage(method)
        val availabilityColor = getAvailabilityColor(method.availability)

        when (method.availability) {
            Availability.Available ->
                showMessage(view, homeDeliveryMessage, availabilityColor, method.message)
            Availability.OutOfStock -> showMessage(view, homeDeliveryMessage, availabilityColor)
            Availability.NotAvailable, Availability.INVALID ->
                view.setHomeDeliveryAvailability(
                    homeDeliveryMessage,
                    availabilityColor,
                    null
                )
            else -> Unit
        }
    }

    private fun showClickCollectStatus(
        view: ProductDetailsExtraView,
        options: FulfilmentOptions?,
        res: StoreMeta?
    ) {
        val storeMessage =
            getClickCollectMessage(options?.preferredClickCollectDeliveryMethod, res)

        // A null resource id falls back to g2 in neutral. For example, an available method of a
        // type other than STORE or WAREHOUSE, in a store that is not training ready, gets a null
        // id from getClickCollectStringRes.
        storeMessage.first?.let {
            view.showTimer(
                localizer.invokeNoArgs(it),
                storeMessage.second
            )
        } ?: view.showTimer(localizer.invokeNoArgs(R.string.g2), StatusColors.neutral)
    }

    /**
     * Non-available values get the negative colour here, whereas getAvailabilityColor would give
     * neutral.
     */
    private fun showDeliveryFallback(
        view: ProductDetailsExtraView,
        method: DeliveryMethod,
        postcode: String?,
        flag: Boolean
    ) {
        showMessage(
            view,
            messageResolver.getPostcodeMessage(method, postcode),
            if (method.availability == Availability.Available) StatusColors.positive else StatusColors.negative,
            messageResolver.getDeliveryMessage(method, flag)
        )
    }

    /**
     * Checks in priority order: a saved postcode wins over a favourite store, and with neither,
     * installments are shown.
     */
    fun showLocation() {
        if (preferencesManager.hasPostcode()) {
            view.showHeading(
                preferencesManager.getPostcode()
            )
        } else if (preferencesManager.hasFavouriteStoreId()) {
            view.hideGallery()
        } else {
            view.showInstallments()
        }
    }

    /**
     * A null result shows the offline state, and without a favourite store nothing is drawn. Home
     * delivery is rendered only when a postcode is also saved, and the store section follows in
     * both cases.
     */
    fun showClickAndCollect(res: FulfilmentResult?, flag: Boolean) {
        if (res != null) {
            if (preferencesManager.hasFavouriteStoreId()) {
                if (preferencesManager.hasPostcode()) {
                    val method = res.firstFulfilmentOptions?.home
                    showHomeDeliveryMethod(
                        view,
                        method,
                        preferencesManager.getPostcode(),
                        flag
                    )
                } else {
                    // Without a postcode, the gallery is hidden and the heading set instead of
                    // rendering home delivery.
                    view.hideGallery()
                    view.showHeading("")
                }

                showStoreDetails(view, res)
            }
        } else {
            view.showOffline()
        }
    }
}
