/*
 * Drives a product details screen: it reads the product and stored preferences, pushes content and
 * section visibility to the view, and starts use cases that answer through the Callback interfaces
 * this class implements. Fulfilment is chosen from a favourite store, a saved postcode or a device
 * location (permission, then location, then store or postcode lookup). Each result callback stores
 * fulfilmentResult, and most also set selectedStoreId, before the fulfilment presenter renders the
 * result. Feature flags read once at construction choose between branches. Changing
 * selectedStoreId can reload local prices, and onDestroy cancels the use cases and pending
 * coroutines.
 */
package bbm.browse.product.details.presenter

import app.fulfilment.data.ClickCollectData
import app.fulfilment.data.DeliveryData
import bbm.browse.product.details.analytics.AccessBomTracker
import bbm.browse.product.details.analytics.ProductAnalyticsTracker
import bbm.browse.product.details.domain.ProductReviewsLoader
import com.google.android.gms.common.api.ResolvableApiException
import com.velnerix.bbm.app.domain.interactor.basket.BasketAddInteractor
import com.velnerix.bbm.app.domain.model.BomProduct
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.ProductAsset
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.domain.model.GarroNorPagerItem
import com.velnerix.bbm.app.domain.model.ValsparAttributesSource
import com.velnerix.bbm.app.domain.model.Variant
import com.velnerix.bbm.app.domain.model.basket.AddToBasketException
import com.velnerix.bbm.app.domain.model.basket.BasketProduct
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.model.fulfilment.DeliveryMethod
import com.velnerix.bbm.app.domain.model.fulfilment.FulfilmentOptions
import com.velnerix.bbm.app.domain.model.fulfilment.FulfilmentResult
import com.velnerix.bbm.app.domain.usecase.availability.fulfilment.FulfilmentStrategy
import com.velnerix.bbm.app.domain.usecase.availability.fulfilment.FulfilmentUseCase
import com.velnerix.bbm.app.domain.usecase.basket.BasketUseCase
import com.velnerix.bbm.app.domain.usecase.location.FindRenraRoUseCase
import com.velnerix.bbm.app.domain.usecase.location.GetLocationUseCase
import com.velnerix.bbm.app.domain.usecase.location.RequestLocationPermissionUseCase
import com.velnerix.bbm.app.domain.usecase.location.postcode.PostcodeLookup
import com.velnerix.bbm.app.domain.usecase.multisku.MultiSkuUseCase
import com.velnerix.bbm.app.domain.usecase.product.ProductAttributesUseCase
import com.velnerix.bbm.app.domain.usecase.product.ProductFetcher
import com.velnerix.bbm.app.domain.usecase.product.ProductRefresher
import com.velnerix.bbm.app.domain.usecase.product.ProductSearchUseCase
import com.velnerix.bbm.app.domain.usecase.product.ProductUpdateUseCase
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.repository.featureFlags.isRatingVisible
import com.velnerix.bbm.extension.appendStoreId
import com.velnerix.bbm.extension.isNotNull
import com.velnerix.bbm.extension.isNotNullOrZero
import com.velnerix.bbm.place.model.Location
import com.velnerix.bbm.product.details.review.model.ProductReviewResult
import com.velnerix.bbm.router.dialog.DialogEvent
import com.velnerix.bbm.router.dialog.DialogLauncher
import app.config2.AccountSettings
import delivery.messages.DeliveryMessageFormatter
import delivery.messages.FulfilmentPresenter
import app.model.FbtProductsUIModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.text.Resolution
import app.text.Resolver
import app.productdetails.view.ProductDetailsExtraView
import app.productdetails.view.ProductDetailsView
import promotions.PromotionsUseCase
import app.storage.PreferencesManager
import analytics.tracking.ActionDispatcher
import analytics.tracking.EventListener
import analytics.tracking.ProductListTracker
import analytics.tracking.ProductPageEvents
import app.validation.StringValidator
import app.webview.content.WebContentPath
import kotlin.properties.Delegates

/**
 *
 * ProductDetailsPresenter presents information related to a [Product].
 *
 * This includes (but is not limited to): Product title, description, image, price, stock availability and alternatives
 *
 */
class ProductDetailsPresenter(
    override var product: Product,
    override var postcode: String?,
    private val isSignedIn: Boolean,
    private val sourcePage: String?,
    private val view: ProductDetailsExtraView,
    private val appConfig: AccountSettings,
    private val getRelatedProductsUseCase: ProductRefresher,
    private val getFrequentlyBoughtTogetherProductsUseCase: ProductFetcher,
    private val preferencesManager: PreferencesManager,
    private val getFulfilmentUseCase: FulfilmentUseCase,
    private val getProductReviewsUseCase: ProductReviewsLoader,
    private val getPromotionsUseCase: PromotionsUseCase,
    private val getProductUseCase: ProductAttributesUseCase,
    private val getMultipleProductsUseCase: ProductSearchUseCase,
    private val addToBasketUseCase: BasketUseCase,
    private val getMultiSkuAvailabilityUseCase: MultiSkuUseCase,
    private val fulfilmentViewResolver: FulfilmentPresenter,
    private val fragmentNavigationHandler: FragmentNavigationHandler,
    private val analyticsAvailabilityUseCase: ProductAnalyticsTracker,
    private val trackAddToBasketUseCase: ActionDispatcher,
    private val trackFbtAddToBasketUseCase: ActionDispatcher,
    private val analyticsBomUseCase: AccessBomTracker,
    private val analyticsProductsRecommendationUseCase: ProductListTracker,
    private val featureFlagsRepository: FeatureFlagRepository,
    private val getCurrentLocationUseCase: GetLocationUseCase,
    private val locationPermissionUseCase: RequestLocationPermissionUseCase,
    private val getStoreByLocationUseCase: FindRenraRoUseCase,
    private val getPostcodeByLocationUseCase: PostcodeLookup,
    private val getProductLocalPrices: ProductUpdateUseCase,
    private val dispatchAnalyticsEventUseCase: EventListener,
    private val fulfilmentMessageResolver: DeliveryMessageFormatter,
    private val addToBasketWithRecommendationsInteractor: BasketAddInteractor,
    private val showDialogHandler: DialogLauncher,
    private val postcodeValidator: StringValidator,
    private val patternProvider: Resolver
) :
    ProductDetailsView,
    FulfilmentUseCase.Callback,
    ProductReviewsLoader.Callback,
    PromotionsUseCase.Callback,
    ProductAttributesUseCase.Callback,
    ProductSearchUseCase.Callback,
    BasketUseCase.Callback,
    MultiSkuUseCase.Callback,
    GetLocationUseCase.Callback,
    RequestLocationPermissionUseCase.Callback,
    FindRenraRoUseCase.Callback,
    PostcodeLookup.Callback,
    ProductUpdateUseCase.Callback {

    private companion object

    // The flags in these fields are read once, when the presenter is built, so a flag change only
    // takes effect for a new presenter instance.
    private val isPostcodeFulfilmentEnabled = featureFlagsRepository.isEnabled(FeatureFlag.PdpPostcodeFulfilment)

    private val isWeeeMessagingEnabled = featureFlagsRepository.isEnabled(FeatureFlag.WeeeMessagingFlag)

    private val isCalculatorEnabled = featureFlagsRepository.isEnabled(FeatureFlag.ShowCalculatorFlag)

    private val isGlobalGeoLocationEnabled = featureFlagsRepository.isEnabled(FeatureFlag.PdpGlobalGeoLocation)

    private val isClickCollectGeoEnabled = featureFlagsRepository.isEnabled(FeatureFlag.PdpClickCollectGeoLocation)

    // True when either geolocation flag is on. In onLocationReceived and handleStoreFulfilment,
    // the global flag alone enables the postcode-from-location lookup and the permission request
    // for users who have a store but no postcode.
    private val isGeoLocationEnabled = isGlobalGeoLocationEnabled || isClickCollectGeoEnabled

    private val isAirQualityEnabled = featureFlagsRepository.isEnabled(FeatureFlag.AirPollutionRating)

    private val isFrequentlyBoughtEnabled = featureFlagsRepository.isEnabled(FeatureFlag.PdpFrequentlyBoughtTogether)

    // When on, onAddToBasketClicked uses the coroutine interactor and its success dialog instead
    // of the callback-based BasketUseCase path.
    private val addToBasketInterstitial = featureFlagsRepository.isEnabled(FeatureFlag.AddToBasketInterstitialBlock)

    private val isMarketplaceV2Enabled = featureFlagsRepository.isEnabled(FeatureFlag.MarketplaceSellerPageV2)

    // Set to true only after the frequently-bought-together block has been shown and tracked. It
    // is never reset here. Both add-to-basket trackers receive it so their events record whether
    // that block was visible.
    private var isFrequentlyBoughtTogetherShown: Boolean = false

    // Set by onChangePostcodeClicked. Together with isPostcodeAdded it makes
    // trackFulfilmentSelected report an UPDATE postcode event instead of ADD.
    override var isPostcodeUpdated: Boolean = false

    // Set by onPostcodeSubmitted. If only this is true, fulfilment tracking reports an ADD
    // postcode event; if isPostcodeUpdated is also true, it reports UPDATE.
    override var isPostcodeAdded: Boolean = false

    // Holds the latest result from any fulfilment result callback. It feeds add-to-basket
    // analytics and lets the store and delivery selection handlers re-show click and collect
    // without a new request. While it is still null, those handlers return without changing the
    // view.
    private var fulfilmentResult: FulfilmentResult? = null

    // Every assignment calls refreshLocalPrice with the old and new ids, and refreshLocalPrice
    // acts only when they differ. Example: null to "123", with LocalPricing on and no postcode,
    // reloads prices for store "123"; assigning "123" again does nothing.
    private var selectedStoreId: String? by Delegates.observable(null) { _, old, new ->
        refreshLocalPrice(old, new)
    }

    // Computed from the product passed to the constructor and sent as the offer or marketplace
    // flag on fulfilment strategies. It is not recomputed when onProductUpdated replaces product.
    private var hasOfferId = !product.offerId.isNullOrEmpty()

    // Any uncaught exception in a coroutine of this scope hides the related products section,
    // whichever coroutine failed. That includes the frequently-bought-together and interstitial
    // basket coroutines.
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> view.hideRelatedProducts() }

    // SupervisorJob keeps one failing child from cancelling its siblings. Main.immediate runs view
    // calls on the main thread, without redispatching when already there. The scope is created
    // lazily on its first use.
    private val coroutineScope by lazy {
        CoroutineScope(SupervisorJob() + exceptionHandler + Dispatchers.Main.immediate)
    }

    // Loads attributes for the variant with this EAN, carrying the current product's paint
    // attributes as parent attributes when present. A null storeId requests no store-specific
    // price. The answer returns through this class's ProductAttributesUseCase.Callback methods.
    private fun fetchProductAttributes(eanValue: String, formattedPrice: String? = null, storeId: String? = null) {
        getProductUseCase.updateAttributes(
            this,
            eanValue,
            formattedPrice,
            product.valsparAttributes?.let { attrs ->
                ValsparAttributesSource(
                    parentAttributes = attrs
                )
            },
            storeId
        )
    }

    // Video assets are always dropped. Energy label images are dropped only when the product has
    // an energyRating. Example: [image, video, energyLabel] gives [image] with a rating and
    // [image, energyLabel] without one. The result is null when productAssets is null.
    private fun getImageAssets(product: Product): List<ProductAsset>? {
        return product.productAssets?.let { excludeVideoAssets(it) }
            ?.let { if (product.energyRating != null) excludeEnergyLabelImages(it) else it }
    }

    private fun getDeliveryMethodLabel(
        deliveryMethod: DeliveryMethod,
        postcode: String?
    ): String? {
        // The marketplace-aware delivery message takes priority. The postcode-based message is
        // used only when the first lookup returns null.
        return fulfilmentMessageResolver.getDeliveryMessage(deliveryMethod, product.isMarketplaceProduct)
            ?: fulfilmentMessageResolver.getPostcodeMessage(deliveryMethod, postcode)
    }

    // prodSku is used only when it is non-null and PdpCustomersAlsoBrowsed is on; otherwise the
    // EAN is used. This flag is read on every call rather than cached.
    private fun getProductIdentifier(product: Product): String? {
        return product.prodSku?.takeIf {
            featureFlagsRepository.isEnabled(FeatureFlag.PdpCustomersAlsoBrowsed)
        } ?: product.ean
    }

    // Requests a store-priced copy of the current product, including its composite id and paint
    // attributes. The updated product comes back through this class's
    // ProductUpdateUseCase.Callback. Callers show the loading state first.
    private fun loadLocalPrice(storeId: String?) {
        getProductLocalPrices.updateProduct(
            product.ean,
            this@ProductDetailsPresenter,
            product.valsparAttributes?.let { attrs ->
                ValsparAttributesSource(
                    parentAttributes = attrs
                )
            },
            storeId,
            product.compositeProductId
        )
    }

    private fun loadRelatedProducts() {
        // The fetch suspends on the main-bound scope. If both the SKU and the EAN are null, an
        // empty identifier is sent. Failures reach exceptionHandler, which hides the section.
        coroutineScope.launch {
            val relatedProducts = getRelatedProductsUseCase.refreshProduct(
                getProductIdentifier(product).orEmpty(),
                isSignedIn
            )
            showRelatedProducts(relatedProducts)
        }
    }

    // There are three cases. With no average rating the rating is hidden. With a review result
    // already held by the view, the summary is redrawn without a network call. Otherwise a loading
    // state is shown and reviews are requested; onReviewsLoaded then completes the summary.
    private fun showProductReviews() {
        val averageRating = product.averageRating
        val reviewResult = view.getReviewResult()
        if (averageRating == null) {
            view.hideRating()
        } else if (reviewResult != null) {
            showReviewSummary(reviewResult)
            view.showAverageRating(averageRating)
        } else {
            view.showReviewsLoading()
            view.showAverageRating(averageRating)
            getProductReviewsUseCase.loadReviews(product.name, product.ean, this)
        }
    }

    // The favourite store id is appended to every path except the one equal to
    // appConfig.primaryAddress, which is returned unchanged.
    private fun formatWebContentPath(path: WebContentPath): String {
        return if (path != appConfig.primaryAddress) {
            path.path.appendStoreId(preferencesManager)
        } else {
            path.path
        }
    }

    // Runs when a callback-path add succeeds. Loading is cleared first, then the quantity, button
    // state, confirmation and basket badge are updated.
    private fun showBasketQuantity(quantity: Int) {
        view.hideLoading()
        view.setQuantity(quantity)
        view.resetAddToBasketButton()
        view.showAddedToBasket()
        view.refreshBasketBadge()
    }

    // An empty list hides the section and sends no analytics. The view-list event fires only for a
    // non-empty list.
    private fun showRelatedProducts(products: List<Product>) {
        if (products.isEmpty()) {
            view.hideRelatedProducts()
        } else {
            view.showRelatedProducts(products)
            trackCrossSellCbb(products)
        }
    }

    private fun excludeEnergyLabelImages(list: List<ProductAsset>): List<ProductAsset> {
        return list.filter { !it.isEnergyLabelImage }
    }

    // && binds tighter than ||, so this reads storeId == null || (hasFavourite && favourite !=
    // storeId). Example: selected "12" with favourite "34" gives true; selected "12" with no
    // favourite gives false; a null selection is always true.
    private fun isStoreMismatch(storeId: String?): Boolean {
        return storeId == null || preferencesManager.hasFavouriteStoreId()
                && preferencesManager.getFavouriteStoreId() != storeId
    }

    // Shared fallback for refreshFulfilment and the location and permission failure callbacks. The
    // postcode flag chooses between the delivery-option request and the store-only fallback.
    private fun dispatchFulfilmentFlow() {
        if (isPostcodeFulfilmentEnabled) {
            fetchDeliveryOptions()
        } else {
            handleFulfilmentFallback()
        }
    }

    // True when paint attributes exist and the configurator type is exactly "Mixed Paint", or when
    // the attributes mark the product as a base product. Such products skip fulfilment and have
    // their purchase options hidden.
    private fun isBaseValsparProduct(): Boolean {
        return (product.valsparAttributes.isNotNull()
                && product.productConfiguratorType == "Mixed Paint")
                || product.valsparAttributes?.isBaseProduct == true
    }

    // The fulfilment loading state is shown before the location request. The location use case
    // then answers through this class's GetLocationUseCase.Callback methods.
    private fun refreshDeliveryView() {
        prepareFulfilmentViews()
        getCurrentLocationUseCase.getLocation(this)
    }

    private fun loadFrequentlyBoughtTogether() {
        // Without a SKU the section is hidden and no coroutine is launched.
        val prodSku = product.prodSku ?: run {
            view.hideFrequentlyBoughtTogether()
            return
        }

        coroutineScope.launch {
            // Only the first fetched product is used, shown as a pair with the current product.
            val frequentlyBoughtProduct = getFrequentlyBoughtTogetherProductsUseCase.fetch(prodSku).firstOrNull()
            if (frequentlyBoughtProduct != null) {
                val products = listOf(product, frequentlyBoughtProduct)
                // Null prices are skipped rather than failing. Example: 10.0 and 5.5 give 15.5;
                // 10.0 and null give 10.0.
                val totalPrice = products.fold(0.0) { acc, it ->
                    it.priceIncTax?.let { acc + it } ?: acc
                }

                view.showFrequentlyBoughtTogether(FbtProductsUIModel(products, totalPrice))

                trackCrossSellFbt(products)
                isFrequentlyBoughtTogetherShown = true
            } else {
                view.hideFrequentlyBoughtTogether()
            }
        }
    }

    private fun trackCrossSellFbt(list: List<Product>) {
        analyticsProductsRecommendationUseCase.trackViewItemList("cross_sell_fbt1", list)
    }

    // A product that is not purchasable shows offline. A store mismatch refetches fulfilment for
    // the favourite store. Otherwise the stored click and collect result is shown again.
    private fun handleStoreSelection() {
        if (product.isPurchasable != true) {
            view.showOffline()
        } else if (isStoreMismatch(selectedStoreId)) {
            fetchFulfilmentForStore()
        } else {
            fulfilmentViewResolver.showClickAndCollect(
                fulfilmentResult ?: return,
                flag = product.isMarketplaceProduct
            )
        }
    }

    private fun trackCrossSellCbb(list: List<Product>) {
        analyticsProductsRecommendationUseCase.trackViewItemList("cross_sell_cbb", list)
    }

    // Same three-way decision as handleStoreSelection; updateFulfilmentData picks this one when
    // postcode fulfilment is enabled.
    private fun handleDeliverySelection() {
        when {
            product.isPurchasable != true -> view.showOffline()
            isStoreMismatch(selectedStoreId) -> fetchFulfilmentForStore()
            else -> {
                fulfilmentViewResolver.showClickAndCollect(
                    fulfilmentResult ?: return,
                    product.isMarketplaceProduct
                )
            }
        }
    }

    private fun showManuals() {
        // Null and empty manual lists are both treated as absent, so the section is hidden.
        val manuals = product.productManuals.takeUnless { it.isNullOrEmpty() }
        if (manuals != null) {
            view.showManuals(manuals)
        } else {
            view.hideManuals()
        }
    }

    private fun showVariants() {
        // An empty variant map hides the variant picker.
        product.variants.takeUnless { it.isEmpty() }?.let {
            view.showVariants(it)
        } ?: view.hideVariants()
    }

    private fun canOrderOnline(): Boolean {
        // False only when appConfig.isSelected and the product is contact-centre-only; in every
        // other combination ordering online is allowed.
        return !(appConfig.isSelected && product.contactCentreOrderingOnly)
    }

    private fun prepareFulfilmentViews() {
        view.hideFulfilmentMessage()
        view.showFulfilmentLoading()
    }

    private fun getUnavailableEans(variants: Iterable<FulfilmentOptions>): List<String?> {
        // Returns the EANs of options not available for delivery, which may include nulls.
        // disableUnavailableVariants matches variants against these.
        return variants.filter { !it.isAvailableForDelivery }.map { it.ean }
    }

    private fun trackAddToBasket(quantity: Int) {
        // Uses whatever fulfilmentResult is stored when the add is tapped, which may be null if no
        // fulfilment result has arrived yet.
        val homeDeliveryAnalytics = DeliveryData.create(product.fulfilmentOptions, fulfilmentResult)
        val clickCollectAnalytics = ClickCollectData.create(product.fulfilmentOptions, fulfilmentResult)
        trackAddToBasketUseCase.execute(
            listOf(product),
            quantity,
            homeDeliveryAnalytics,
            clickCollectAnalytics,
            isFrequentlyBoughtTogetherShown
        )
    }

    // Postcode-added plus postcode-updated sends an UPDATE postcode event, and postcode-added
    // alone sends ADD. Otherwise a screen event is sent, with the store label only when a postcode
    // is saved.
    private fun trackFulfilmentSelected(
        fulfilmentResult: FulfilmentResult,
        postcode: String
    ) {
        val homeDeliveryAnalytics = DeliveryData.create(product.fulfilmentOptions, fulfilmentResult)
        val clickCollectAnalytics = ClickCollectData.create(product.fulfilmentOptions, fulfilmentResult)
        val storeLabel = getFulfilmentStoreLabel(fulfilmentResult, postcode)
        when {
            isPostcodeAdded && isPostcodeUpdated -> analyticsAvailabilityUseCase.trackPostcodeEvent(
                product, sourcePage, storeLabel, homeDeliveryAnalytics, clickCollectAnalytics,
                ProductAnalyticsTracker.PostcodeEventType.UPDATE
            )

            isPostcodeAdded -> analyticsAvailabilityUseCase.trackPostcodeEvent(
                product, sourcePage, storeLabel, homeDeliveryAnalytics, clickCollectAnalytics,
                ProductAnalyticsTracker.PostcodeEventType.ADD
            )

            else -> analyticsAvailabilityUseCase.trackScreenEvent(
                product, sourcePage, storeLabel.takeIf { preferencesManager.hasPostcode() },
                homeDeliveryAnalytics, clickCollectAnalytics
            )
        }
    }

    // Home delivery data is included only when a postcode is saved; otherwise the screen event
    // carries only click and collect data.
    private fun trackFulfilmentUpdated(
        fulfilmentResult: FulfilmentResult,
        postcode: String
    ) {
        val clickCollectAnalytics = ClickCollectData.create(product.fulfilmentOptions, fulfilmentResult)
        if (preferencesManager.hasPostcode()) {
            val homeDeliveryAnalytics =
                DeliveryData.create(product.fulfilmentOptions, this.fulfilmentResult)
            analyticsAvailabilityUseCase.trackScreenEvent(
                product, sourcePage, getFulfilmentStoreLabel(fulfilmentResult, postcode),
                homeDeliveryAnalytics, clickCollectAnalytics
            )
        } else {
            analyticsAvailabilityUseCase.trackScreenEvent(
                product, sourcePage, getFulfilmentStoreLabel(fulfilmentResult, postcode),
                clickCollectData = clickCollectAnalytics
            )
        }
    }

    private fun addToBasket(quantity: Int) {
        // An empty favourite store id is turned into null so the basket request carries no store.
        val storeId = preferencesManager.getFavouriteStoreId().takeIf { !it.isNullOrEmpty() }
        addToBasketUseCase.addProduct(BasketProduct(product, quantity), storeId, this)
    }

    private fun trackProductView(product: Product) {
        dispatchAnalyticsEventUseCase.track(ProductPageEvents.buildEvent(product))
    }

    // On success the loading state is cleared and the quantity updated. The success dialog then
    // receives updateFulfilmentData as its callback to refresh fulfilment. The four
    // AddToBasketException types map to the same handlers the callback-based path uses.
    private suspend fun addToBasketSuspend(quantity: Int) {
        runCatching {
            addToBasketWithRecommendationsInteractor.addProduct(
                product,
                quantity,
                preferencesManager.getFavouriteStoreId()
            )
        }.onSuccess { model ->
            view.hideLoading()
            view.setQuantity(model.basketQuantity)
            showDialogHandler.show(DialogEvent.AddToBasketSuccessful(model), ::updateFulfilmentData)
        }.onFailure { exception ->
            when (exception) {
                is AddToBasketException.AddToBasketNetworkException -> onAddToBasketNetworkError()
                is AddToBasketException.AddToBasketServerException -> onAddToBasketServerError()
                is AddToBasketException.AddToBasketBadRequestException -> onAddToBasketBadRequest()
                is AddToBasketException.SomeItemsNotAddedToBasketException ->
                    onSomeItemsNotAddedToBasket(exception.quantity)
            }
        }
    }

    private fun trackBasketEvent() {
        // Operator precedence gives: contact-centre-only, or not purchasable, or (no postcode and
        // no favourite store). In these cases only a bare screen event with no fulfilment data is
        // sent here.
        if (product.contactCentreOrderingOnly || product.isPurchasable != true ||
            !preferencesManager.hasPostcode() && !preferencesManager.hasFavouriteStoreId()
        ) {
            analyticsAvailabilityUseCase.trackScreenEvent(product, sourcePage)
        }
    }

    // Acts only for base paint products and never re-shows anything. Other products keep whatever
    // visibility was set earlier.
    private fun hidePurchaseOptions(isBaseValspar: Boolean) {
        if (isBaseValspar) {
            view.hideFulfilmentSection()
            view.hideQuantitySelector()
            view.setAddToBasketVisible(false)
        }
    }

    // Contact-centre and base paint products skip fulfilment entirely. It is called from
    // loadProductData and after the add-to-basket success dialog.
    private fun updateFulfilmentData() {
        if (!product.contactCentreOrderingOnly && !isBaseValsparProduct()) {
            if (isPostcodeFulfilmentEnabled) {
                handleDeliverySelection()
            } else {
                handleStoreSelection()
            }
        }
    }

    // The view parameter shadows the field; bindProduct passes the same object. For
    // contact-centre-only products delivery depends only on purchasability. For other products it
    // also needs the product's fulfilment options to allow delivery.
    private fun bindProductDetails(view: ProductDetailsExtraView) {
        if (product.contactCentreOrderingOnly) {
            view.hideQuantitySelector()
            view.setAddToBasketVisible(false)
            view.showContactCentreNumber("01632960000")
            view.setDeliveryAvailable(product.isPurchasable == true)
        } else {
            view.showHeading(preferencesManager.getPostcode())
            view.setDeliveryAvailable(
                product.isPurchasable == true && product.fulfilmentOptions?.isAvailableForDelivery == true)
        }
    }

    private fun updateLocalPricing() {
        // This flag is read on every call. A favourite store shows the local pricing message;
        // without one the user is prompted to pick a store.
        if (featureFlagsRepository.isEnabled(FeatureFlag.LocalPricingMessaging)) {
            if (preferencesManager.hasFavouriteStoreId()) {
                view.showLocalPricingMessage()
            } else {
                view.showLocalPricingStorePrompt()
            }
        }
    }

    // Each fetched product is paired with the first BOM entry that has the same EAN. Products
    // without such an entry or without technical specifications are dropped. Example: three
    // products, one lacking specifications, give two items.
    private fun pairGarroNor(
        products: List<Product>,
        bomProducts: List<BomProduct>
    ): List<GarroNorPagerItem> {
        return products.mapNotNull { product ->
            val bomProduct = bomProducts.find { it.ean == product.ean }
            val garroNor = product.technicalSpecifications
            if (bomProduct != null && garroNor != null) {
                GarroNorPagerItem(bomProduct, garroNor)
            } else {
                null
            }
        }
    }

    // Reloads prices only when the store really changed, LocalPricing is on and this presenter's
    // postcode is null or empty. onDestroy sets that postcode to null.
    private fun refreshLocalPrice(oldStoreId: String?, newStoreId: String?) {
        if (oldStoreId != newStoreId && featureFlagsRepository.isEnabled(FeatureFlag.LocalPricing)) {
            if (postcode.isNullOrEmpty()) {
                view.showLoading()
                loadLocalPrice(newStoreId)
            }
        }
    }

    private fun getFulfilmentStoreLabel(fulfilmentResult: FulfilmentResult, postcode: String?): String? {
        // The label comes from the home delivery method of the first fulfilment options. It is
        // null when that method is absent.
        return fulfilmentResult.firstFulfilmentOptions?.home?.let { getDeliveryMethodLabel(it, postcode) }
    }

    // Mutates the variant objects in place across all variant lists. An empty list changes
    // nothing, and variants are never re-enabled here.
    private fun disableUnavailableVariants(product: Product, unavailableEans: Collection<String?>) {
        if (unavailableEans.isNotEmpty()) {
            product.variants.values.asSequence()
                .flatten()
                .filter { unavailableEans.contains(it.ean) }
                .forEach { it.isEnabled = false }
        }
    }

    private fun showAirQuality() {
        // The URL is shown only when the air-quality flag is on and the URL is non-null; otherwise
        // the block is hidden.
        product.airQualityImageIndexUrl
            .takeIf { isAirQualityEnabled && it != null }
            ?.let(view::showAirQuality) ?: view.hideAirQuality()
    }

    private fun findVideoAsset(products: List<ProductAsset>): ProductAsset? {
        return products.find { it.isVideo }
    }

    // The safety section is shown if any one of three holds: compliance codes, a minimum age above
    // zero, or an air-quality image with its flag on. Example: minimumAge 18 alone shows it; a
    // null minimumAge counts as 0.
    private fun showSafetyInfo() {
        val complianceCodes = product.complianceCodes
        val hasCompliances = !complianceCodes.isNullOrEmpty()
        val hasAgeRestriction = (product.minimumAge?.toInt() ?: 0) > 0
        val showAirQuality = isAirQualityEnabled && product.airQualityImageIndexUrl != null
        if (hasCompliances || hasAgeRestriction || showAirQuality) {
            view.showSafetySection()
        } else {
            view.hideSafetySection()
        }
    }

    private fun excludeVideoAssets(list: List<ProductAsset>): List<ProductAsset> {
        return list.filter { !it.isVideo }
    }

    private fun showRepairability() {
        // Shown only for a non-empty URL with the RepairabilityIndexScore flag on, which is read
        // on each call.
        product.repairabilityIndexImageUrl.takeIf {
            !it.isNullOrEmpty() && featureFlagsRepository.isEnabled(FeatureFlag.RepairabilityIndexScore)
        }?.let(view::showRepairabilityIndex) ?: view.hideRepairabilityIndex()
    }

    // The loading state is cleared even when reviews are null. At most three reviews are shown,
    // and the "see all" button appears only when there are more than three. Example: five reviews
    // show the first three plus the button; two reviews show both and no button.
    private fun showReviewSummary(result: ProductReviewResult) {
        view.hideReviewsLoading()
        val reviews = result.reviews ?: return

        if (reviews.size > 3) {
            view.showAllReviewsButton()
        }

        view.showReviews(reviews.subList(0, reviews.size.coerceAtMost(3)))
    }

    private fun showSellerInfo() {
        val sellerName = product.sellerName
        // Null and empty seller names both hide the seller block.
        if (!sellerName.isNullOrEmpty()) {
            view.showSeller(sellerName, product.isMarketplaceProduct)
        } else {
            view.hideSellerInfo()
        }
    }

    // With a favourite store and a saved postcode, a combined store-and-postcode request is made;
    // with only a store, a store-only request is made. Without a favourite store nothing is
    // requested here.
    private fun fetchDeliveryOptions() {
        if (preferencesManager.hasFavouriteStoreId()) {
            if (preferencesManager.hasPostcode()) {
                fetchFulfilment(
                    FulfilmentStrategy.PostcodeStrategy.AllWithStoreId(
                        product.ean,
                        preferencesManager.getFavouriteStoreId(),
                        preferencesManager.getPostcode(),
                        true,
                        hasOfferId
                    )
                )
            } else {
                fetchFulfilmentForStore()
            }
        }
    }

    private fun handleDeliveryAvailability() {
        if (preferencesManager.hasFavouriteStoreId()) {
            handleStoreFulfilment()
        } else if (isGeoLocationEnabled) {
            locationPermissionUseCase.requestPermission(this)
        }
    }

    // Fulfilment controls are disabled while this request runs, and the result arrives through
    // this class's FulfilmentUseCase.Callback methods.
    private fun fetchFulfilment(request: FulfilmentStrategy) {
        view.showFulfilmentLoading()
        view.hideFulfilmentMessage()
        view.setFulfilmentEnabled(false)
        getFulfilmentUseCase.checkFulfilment(request, this)
    }

    // The default argument is evaluated on each call, so it uses the current favourite store.
    // Setting selectedStoreId first may trigger a local price reload before fulfilment is
    // requested. A null id is sent as an empty string.
    private fun fetchFulfilmentForStore(storeId: String? = preferencesManager.getFavouriteStoreId()) {
        selectedStoreId = storeId
        view.showFulfilmentLoading()
        getFulfilmentUseCase.checkFulfilment(
            FulfilmentStrategy.StoreOnly(
                product.ean,
                storeId.orEmpty(),
                preferencesManager.getPostcode(),
                hasOfferId
            ),
            this
        )
    }

    // Without a favourite store no request is made, and the product's own fulfilmentOptions are
    // shown directly.
    private fun handleFulfilmentFallback() {
        if (preferencesManager.hasFavouriteStoreId()) {
            view.hideFulfilmentMessage()
            fetchFulfilmentForStore()
        } else {
            fulfilmentViewResolver.showProductDelivery(product.fulfilmentOptions)
        }
    }

    // With the postcode flag on: a saved postcode leads to a combined request; with no postcode,
    // the global geolocation flag leads to a location permission request; otherwise a store-only
    // request is made. With the flag off, it always makes a store-only request.
    private fun handleStoreFulfilment() {
        if (preferencesManager.hasFavouriteStoreId()) {
            if (isPostcodeFulfilmentEnabled) {
                if (preferencesManager.hasPostcode()) {
                    fetchFulfilment(
                        FulfilmentStrategy.PostcodeStrategy.AllWithStoreId(
                            product.ean,
                            preferencesManager.getFavouriteStoreId(),
                            preferencesManager.getPostcode(),
                            true,
                            hasOfferId
                        )
                    )
                } else if (isGlobalGeoLocationEnabled) {
                    locationPermissionUseCase.requestPermission(this)
                } else {
                    fetchFulfilmentForStore()
                }
            } else {
                fetchFulfilmentForStore()
            }
        }
    }

    private fun handlePostcodeFulfilment() {
        when {
            preferencesManager.hasFavouriteStoreId() -> handleFulfilmentFallback()
            isGeoLocationEnabled -> locationPermissionUseCase.requestPermission(this)
            else -> handleFulfilmentFallback()
        }
    }

    // The postcode summary is hidden together with the loading state, leaving only the offline
    // message.
    override fun onFulfilmentUnavailable() {
        view.setPostcodeSummaryVisible(false)
        view.hideFulfilmentLoading()
        view.showOffline()
    }

    // With postcode fulfilment and global geolocation both on, the location is turned into a
    // postcode. Otherwise, if either geolocation flag is on, the nearest store is looked up. If
    // neither is on, nothing happens.
    override fun onLocationReceived(location: Location) {
        when {
            isPostcodeFulfilmentEnabled && isGlobalGeoLocationEnabled ->
                getPostcodeByLocationUseCase.findLocation(location, this)
            isGeoLocationEnabled -> getStoreByLocationUseCase.findRenraRo(location, this)
        }
    }

    // Analytics run before the new result is stored. Assigning selectedStoreId may then reload
    // local prices before the fulfilment view is rendered.
    override fun onResultReceived(fulfilmentResult: FulfilmentResult, postcode: String) {
        if (isPostcodeFulfilmentEnabled && !preferencesManager.hasPostcode()) {
            view.hideGallery()
        }
        trackFulfilmentUpdated(fulfilmentResult, postcode)
        this.fulfilmentResult = fulfilmentResult
        selectedStoreId = fulfilmentResult.storeMeta?.storeId
        fulfilmentViewResolver.showFulfilment(
            fulfilmentResult,
            isPostcodeFulfilmentEnabled,
            product.isMarketplaceProduct
        )
        updateLocalPricing()
        view.setSelectStorePromptVisible(shouldShowSelectStorePrompt())
    }

    override fun openSellerPage(isMarketplaceSeller: Boolean) {
        val sellerId = product.sellerId
        // Without a seller id the tap does nothing.
        if (sellerId != null) {
            fragmentNavigationHandler.navigate(Destination.SellerPage(sellerId, isMarketplaceSeller))
        }
    }

    override fun onStoreFound(store: Store) {
        // The store is saved as favourite first, so the hasFavouriteStoreId checks in the
        // follow-up handlers pass.
        preferencesManager.setFavouriteStore(store.id, store.name)
        if (isPostcodeFulfilmentEnabled) {
            handleStoreFulfilment()
        } else {
            handleFulfilmentFallback()
        }
    }

    override fun onLocationResolutionRequired(exception: ResolvableApiException) {
        view.resolveApiError(exception)
    }

    override fun addBomProductsToBasket(bomProducts: List<Product>) {
        // Items with a count of zero are dropped. If none remain, no request is sent and no
        // loading state is shown.
        val basketProducts = bomProducts.filter { it.count > 0 }.map { BasketProduct(it) }
        if (basketProducts.isNotEmpty()) {
            view.showLoading()
            addToBasketUseCase.addItems(basketProducts, preferencesManager.getFavouriteStoreId(), this)
        }
    }

    override fun onBasketError() {
        view.hideLoading()
        view.showGenericError()
    }

    // The selected store is sent only when LocalPricing is on and selectedStoreId is non-empty;
    // otherwise attributes load without a store.
    override fun onVariantSelected(ean: String, formattedPrice: String?) {
        view.showLoading()
        if (featureFlagsRepository.isEnabled(FeatureFlag.LocalPricing)) {
            if (!selectedStoreId.isNullOrEmpty()) {
                fetchProductAttributes(ean, formattedPrice, selectedStoreId)
                return
            }
        }
        fetchProductAttributes(ean, formattedPrice)
    }

    override fun onProductLoaded(product: Product) {
        view.hideLoading()
        view.openProduct(product)
    }

    // Repeats the cached-or-fetch decision of showProductReviews.
    override fun reloadReviews() {
        showProductReviews()
    }

    override fun onProductNotFound() {
        view.hideLoading()
        view.showProductNotFound()
    }

    override fun onSomeItemsNotAddedToBasket(quantity: Int) {
        view.hideLoading()
        view.resetQuantity()
        view.showAddToBasketError()
    }

    override fun onProductsError() {
        view.hideLoading()
        view.showProductsError()
    }

    // Availability is checked for every variant EAN at the favourite store.
    // onMultiSkuAvailabilityLoaded then disables the unavailable ones.
    override fun checkVariantsAvailability(variants: List<Variant>) {
        getMultiSkuAvailabilityUseCase.execute(
            variants.map(Variant::ean),
            preferencesManager.getFavouriteStoreId(),
            this
        )
    }

    // This and the other location, store and postcode lookup failures fall back to
    // dispatchFulfilmentFlow.
    override fun onLocationUnavailable() {
        refreshFulfilment()
    }

    override fun refreshFulfilment() {
        dispatchFulfilmentFlow()
    }

    override fun onProductsNetworkError() {
        view.hideLoading()
        view.showProductsError()
    }

    override fun setWishlistState(isWishlisted: Boolean) {
        view.setErrorVisible(!isWishlisted)
    }

    override fun onQuantityLimitReached() {
        view.hideLoading()
        view.showGenericError()
    }

    // Without a favourite store, a store is looked up from the location. Otherwise store-only
    // fulfilment is requested directly, without the loading state or selectedStoreId assignment
    // that fetchFulfilmentForStore performs.
    override fun onLocationFound(usedLocation: Location) {
        if (!preferencesManager.hasFavouriteStoreId()) {
            getStoreByLocationUseCase.findRenraRo(usedLocation, this)
        } else {
            getFulfilmentUseCase.checkFulfilment(
                FulfilmentStrategy.StoreOnly(
                    product.ean,
                    preferencesManager.getFavouriteStoreId(),
                    preferencesManager.getPostcode(),
                    hasOfferId
                ),
                this
            )
        }
    }

    override fun onAddedToBasket(quantity: Int) {
        showBasketQuantity(quantity)
    }

    override fun onLocationError() {
        refreshFulfilment()
    }

    override fun onAddToBasketBadRequest() {
        view.hideLoading()
        view.showGenericError()
    }

    // A missing promotion leaves the view unchanged.
    override fun onNoPromotions() {}

    // Marking the postcode as updated makes the next postcode fulfilment result report an UPDATE
    // event, as long as a postcode was also submitted.
    override fun onChangePostcodeClicked() {
        isPostcodeUpdated = true
        view.setAddToBasketVisible(true)
        view.hideGallery()
        view.setPostcodeSummaryVisible(false)
    }

    override fun onPromotionLoaded(promotionMessage: String) {
        view.showPromotion(promotionMessage)
    }

    override fun onAddToWishlistClicked() {
        if (preferencesManager.isLoggedIn()) {
            view.showWishlistPicker()
        } else {
            fragmentNavigationHandler.navigate(Destination.Login2())
        }
    }

    // Requests combined fulfilment for the chosen store and the saved postcode. The favourite
    // store is not changed here.
    override fun onStoreSelected(storeId: String) {
        getFulfilmentUseCase.checkFulfilment(
            FulfilmentStrategy.PostcodeStrategy.AllWithStoreId(product.ean, storeId, preferencesManager.getPostcode()),
            this
        )
    }

    override fun onAddToBasketNetworkError() {
        view.hideLoading()
        view.resetQuantity()
        view.showNetworkError()
    }

    // selectedStoreId is passed along so the next product page starts with the same store.
    override fun onRelatedProductClicked(query: String, product: Product) {
        fragmentNavigationHandler.navigate(
            Destination.FindTab,
            Destination.ProductDetailsPage(query, product, true, storeId = selectedStoreId)
        )
    }

    override fun onMultiSkuAvailabilityLoaded(multiSkuFulfilmentOptions: List<FulfilmentOptions>) {
        disableUnavailableVariants(product, getUnavailableEans(multiSkuFulfilmentOptions))
    }

    override fun onShareClicked() {
        view.share()
    }

    // isPostcodeAdded is set before the request so the result's tracking reports ADD, or UPDATE
    // after a change-postcode tap. With a favourite store, only home delivery is requested for
    // that store; otherwise all options are requested without a store. The submitted postcode is
    // not saved here.
    override fun onPostcodeSubmitted(postcode: String) {
        view.setCompareChecked(true)
        view.setExpressDelivery(true)
        view.hidePostcodeError()
        isPostcodeAdded = true
        val request: FulfilmentStrategy = if (preferencesManager.hasFavouriteStoreId()) {
            FulfilmentStrategy.PostcodeStrategy.HomeDeliveryOnly(
                product.ean,
                preferencesManager.getFavouriteStoreId(),
                postcode,
                isMarketPlaceProduct = hasOfferId
            )
        } else {
            FulfilmentStrategy.PostcodeStrategy.AllWithoutStoreId(product.ean, postcode, isMarketPlaceProduct = hasOfferId)
        }
        getFulfilmentUseCase.checkFulfilment(request, this)
    }

    override fun getPostcodePattern(): Resolution? {
        return patternProvider.resolve()
    }

    override fun onBomProductClicked(product: Product) {
        analyticsBomUseCase.trackAccessBom(product)
    }

    override fun reloadLocalPrices() {
        view.showLoading()
        loadLocalPrice(selectedStoreId)
    }

    // A null BOM list does nothing, and no loading state is shown. The product list is fetched at
    // selectedStoreId and comes back through onResults with the same isGarroNor value.
    override fun loadBomProducts(isGarroNor: Boolean) {
        product.bomProducts?.map { bomProduct ->
            bomProduct.ean
        }?.let {
            view.showLoading()
            getMultipleProductsUseCase.getProducts(this, it, isGarroNor, selectedStoreId)
        }
    }

    override fun onResults(products: List<Product>, isGarroNor: Boolean) {
        view.hideLoading()
        // Lazy, so the pairing is computed only when the GarroNor branch needs it.
        val garroNorList by lazy(LazyThreadSafetyMode.NONE) {
            pairGarroNor(products, product.bomProducts ?: emptyList())
        }
        // The plain BOM branch shows products even when the list is empty. The GarroNor branch
        // shows an error when nothing could be paired.
        if (!isGarroNor) {
            view.showBomProducts(products)
        } else if (garroNorList.isNotEmpty()) {
            view.showGarroNor(garroNorList)
        } else {
            view.showProductsError()
        }
    }

    // Tracking runs right after the add is started, whatever the outcome. The interstitial path
    // reports its outcome through the same error handlers as the callback path.
    override fun onAddToBasketClicked(quantity: Int) {
        view.dismissQuantityPicker()
        view.showLoading()
        if (addToBasketInterstitial) {
            coroutineScope.launch {
                addToBasketSuspend(quantity)
            }
        } else {
            addToBasket(quantity)
        }
        trackAddToBasket(quantity)
    }

    override fun onCompareClosed() {
        view.hideCompare()
    }

    override fun loadProductData() {
        view.prepareDetails()
        updateFulfilmentData()
        // Frequently-bought-together is loaded only with its flag on, a purchasable product and
        // delivery available; otherwise the section is hidden without a request.
        if (isFrequentlyBoughtEnabled && product.isPurchasable == true &&
            product.fulfilmentOptions?.isAvailableForDelivery == true
        ) {
            loadFrequentlyBoughtTogether()
        } else {
            view.hideFrequentlyBoughtTogether()
        }
        showProductReviews()
        getPromotionsUseCase.getPromotions(product.ean, this)
    }

    // Outside beta, a recommendations request does nothing. In beta, loadRecommendations still
    // hides the section when no favourite store is set.
    override fun onRecommendationsRequested() {
        if (appConfig.isBeta) {
            loadRecommendations()
        }
    }

    // The select-store prompt appears only in beta and only while no favourite store is saved.
    override fun shouldShowSelectStorePrompt(): Boolean {
        return appConfig.isBeta && !preferencesManager.hasFavouriteStoreId()
    }

    override fun onReviewsLoaded(productReviewResult: ProductReviewResult) {
        view.showReviewDetail(productReviewResult)
        showReviewSummary(productReviewResult)
    }

    // The filtered gallery list is rebuilt so that position indexes the same assets the gallery
    // shows. A null or empty list opens nothing.
    override fun onImageClicked(productAsset: ProductAsset, position: Int) {
        getImageAssets(product)?.takeIf { it.isNotEmpty() }?.let {
            view.showAssets(it, position)
        }
    }

    override fun onStoreNotFound() {
        refreshFulfilment()
    }

    // Each product is added with quantity 1. The tracker receives the product count as the
    // quantity and no delivery data.
    override fun addFrequentlyBoughtTogetherToBasket(products: List<Product>) {
        view.showLoading()
        val basketProducts = products.map { BasketProduct(it, 1) }
        addToBasketUseCase.addItems(basketProducts, preferencesManager.getFavouriteStoreId(), this)
        trackFbtAddToBasketUseCase.execute(
            products,
            products.size,
            null,
            null,
            isFrequentlyBoughtTogetherShown
        )
    }

    // Unlike the other two result callbacks, this one does not change selectedStoreId, so local
    // prices are not reloaded here.
    override fun onPostcodeFulfilmentLoaded(
        fulfilmentResult: FulfilmentResult,
        postcode: String
    ) {
        trackFulfilmentSelected(fulfilmentResult, postcode)
        this.fulfilmentResult = fulfilmentResult
        fulfilmentViewResolver.showPostcodeDelivery(
            fulfilmentResult,
            postcode,
            product.isMarketplaceProduct
        )
        updateLocalPricing()
        view.setSelectStorePromptVisible(shouldShowSelectStorePrompt())
    }

    override fun onCompareClicked() {
        view.showCompare()
    }

    override fun onInvalidPostcode() {
        view.setPostcodeSummaryVisible(false)
        view.showInvalidPostcode()
    }

    override fun onFavouriteStoreNameLoaded(favouriteStoreName: String) {
        // An empty name leaves the subtitle unchanged.
        if (favouriteStoreName.isNotEmpty()) {
            view.showSubtitle(favouriteStoreName)
        }
    }

    // Compare and express delivery are unchecked along with the error, matching the network-error
    // and no-results handlers.
    override fun onPostcodeServerError() {
        view.setCompareChecked(false)
        view.setExpressDelivery(false)
        view.showPostcodeServerError()
    }

    // When a store is found, fetchFulfilmentForStore assigns the same id again, so
    // refreshLocalPrice reacts once. A null store clears selectedStoreId and shows the delivery
    // options.
    override fun onRenraRoFound(store: Store?) {
        selectedStoreId = store?.id
        store?.let { fetchFulfilmentForStore(it.id) } ?: view.showDeliveryOptions()
    }

    override fun onAddToBasketFailed() {
        onAddToBasketServerError()
    }

    override fun onProductError() {
        view.hideLoading()
        view.showGenericError()
    }

    override fun onStoreLookupError() {
        refreshFulfilment()
    }

    // The view is reset and each callback-based use case is cancelled so none reports back after
    // destruction.
    override fun onDestroy() {
        view.resetQuantity()
        view.resetAddToBasketButton()
        view.hideLoading()
        getFulfilmentUseCase.cancel()
        addToBasketUseCase.cancel()
        getProductReviewsUseCase.cancel()
        getPromotionsUseCase.cancel()
        getCurrentLocationUseCase.cancel()
        getStoreByLocationUseCase.cancel()
        getPostcodeByLocationUseCase.cancel()
        getProductLocalPrices.cancel()
        // Later refreshLocalPrice calls now see no postcode.
        postcode = null
        // Cancelling the scope's children stops pending related-product, frequently-bought and
        // interstitial add-to-basket coroutines, so none of them touches the view afterwards; the
        // scope stays usable for the view made again on back.
        coroutineScope.coroutineContext.cancelChildren()
    }

    // In beta without a favourite store the section is hidden. Every other case fetches related
    // products.
    override fun loadRecommendations() {
        if (appConfig.isBeta && !preferencesManager.hasFavouriteStoreId()) {
            view.hideRelatedProducts()
        } else {
            loadRelatedProducts()
        }
    }

    override fun onStoreFinderClicked() {
        fragmentNavigationHandler.navigate(Destination.StoreFinder)
    }

    // The bare screen event is decided first and the product view event is sent last.
    // isBaseValspar is computed once and reused for the basket button and hidePurchaseOptions. Add
    // to basket needs both a non-base product and permission to order online.
    override fun bindProduct() {
        trackBasketEvent()
        view.showImages(getImageAssets(product))
        view.showProductInfo(product)
        updateLocalPricing()
        view.setWeeeMessageVisible(isWeeeMessagingEnabled && product.weeeCompliant)
        view.setMarketplaceProduct(product.isMarketplaceProduct)
        bindProductDetails(view)
        val isBaseValspar = isBaseValsparProduct()
        view.setOrderOnlineEnabled(canOrderOnline())
        view.setAddToBasketEnabled(!isBaseValspar && canOrderOnline())
        showSafetyInfo()
        product.complianceCodes?.takeUnless { it.isEmpty() }?.let { view.showComplianceCodes(it) }
        product.minimumAge?.takeIf { it.toInt() > 0 }?.let { view.showMinimumAge(it.toInt()) }
        view.setShareVisible(!product.shareUrl.isNullOrEmpty())
        product.productAssets?.let { findVideoAsset(it) }?.let { view.showVideo(it) }
        product.legalNotices?.takeUnless { it.isEmpty() }?.let { view.showLegalNotices(it) }
        product.biocides?.takeUnless { it.isEmpty() }?.let { view.showBiocides(it) }
        product.biocideTreated?.takeUnless { it.isEmpty() }?.let { view.showBiocideTreated(it) }
        if (appConfig.isHidden) {
            view.hideRegionInfo()
        }
        // If rating visibility is off, the price filter is hidden. If it is visible but the
        // account is not tax exempt, the filter is shown but disabled.
        if (!featureFlagsRepository.isRatingVisible(product)) {
            view.hidePriceFilter()
        } else if (!appConfig.isTaxExempt) {
            view.disablePriceFilter()
        }
        // The calculator needs its flag, a non-null non-zero coverage and the product's own
        // display switch.
        if (isCalculatorEnabled && product.coverage.isNotNullOrZero() && product.displayCoverageCalculator) {
            view.showCoverageCalculator(product)
        }
        if (appConfig.isTrialing) {
            // Only the first tax whose type is exactly "VAT" is shown.
            product.taxes?.firstOrNull { it.type == "VAT" }?.let { view.showVat(it) }
        }
        // Contact-centre products never get the location prompt, even with postcode fulfilment on.
        if (isPostcodeFulfilmentEnabled && !product.contactCentreOrderingOnly) {
            fulfilmentViewResolver.showLocation()
        }
        showAirQuality()
        showVariants()
        showManuals()
        hidePurchaseOptions(isBaseValspar)
        showSellerInfo()
        view.setReturnsInfoVisible(featureFlagsRepository.isEnabled(FeatureFlag.PdpReturnsExchangesInfo))
        showRepairability()
        trackProductView(product)
    }

    override fun onManualClicked(pdfUrl: String) {
        fragmentNavigationHandler.navigate(Destination.PDF(pdfUrl))
    }

    override fun onVariantScrolled(position: Int) {
        // Any negative position is ignored.
        if (position > -1) {
            view.scrollToVariant(position)
        }
    }

    override fun onWebContentClicked(webContentPath: WebContentPath) {
        // The store id is appended only with LocalPricing on, and formatWebContentPath skips the
        // primary address. The external-URL flag is kept.
        val webPath = if (featureFlagsRepository.isEnabled(FeatureFlag.LocalPricing)) {
            WebContentPath(formatWebContentPath(webContentPath), webContentPath.isExternalUrl)
        } else {
            webContentPath
        }
        val webDestination = Destination.ContentDestination.WithWebPath(webPath)
        fragmentNavigationHandler.navigate(webDestination)
    }

    override fun onRelatedProductSelected(product: Product, products: List<Product>) {
        analyticsProductsRecommendationUseCase.trackSelectItem("cross_sell_cbb", product, products)
    }

    override fun onSellerClicked(url: String) {
        // Marketplace products with the V2 flag open the in-app seller page.
        if (product.isMarketplaceProduct && isMarketplaceV2Enabled) {
            openSellerPage(true)
        } else {
            // Everything from the first occurrence of the region onward is cut. Example: with
            // region R, "host/a/R/b" becomes "host/a/". A URL without R is kept whole.
            val headerUrl = url.substringBefore(appConfig.region)
            fragmentNavigationHandler.navigate(Destination.ContentDestination.WithPath(headerUrl))
        }
    }

    // Granted and previously granted permission both show loading and request the current
    // location.
    override fun onPermissionGranted() {
        refreshDeliveryView()
    }

    override fun onAddToBasketServerError() {
        view.hideLoading()
        view.resetQuantity()
        view.showAddToBasketError()
    }

    override fun onWishlistSelected(wishLIstId: String, wishListName: String) {
        val wishListDetails = Destination.WishListDetails(wishLIstId, wishListName)
        fragmentNavigationHandler.navigate(wishListDetails)
    }

    // Declining location settings falls back to the non-location fulfilment flow.
    override fun onLocationSettingsDeclined() {
        dispatchFulfilmentFlow()
    }

    // Replaces the product and redraws it, together with the pricing message and variants. Other
    // sections bound by bindProduct are not refreshed here.
    override fun onProductUpdated(product: Product) {
        this.product = product
        view.showProduct(product)
        updateLocalPricing()
        showVariants()
    }

    override fun onCloseClicked() {
        view.close()
    }

    override fun onPermissionPreviouslyGranted() {
        refreshDeliveryView()
    }

    override fun onVideoClicked(videoUrl: String) {
        view.playVideo(videoUrl)
    }

    // Handles the combined store-and-postcode result. Assigning selectedStoreId may reload local
    // prices before the combined options are rendered.
    override fun onStoreAndPostcodeFulfilmentLoaded(fulfilmentResult: FulfilmentResult, postcode: String) {
        trackFulfilmentSelected(fulfilmentResult, postcode)
        this.fulfilmentResult = fulfilmentResult
        selectedStoreId = fulfilmentResult.storeMeta?.storeId
        fulfilmentViewResolver.showFulfilmentOptions(
            fulfilmentResult,
            postcode,
            product.isMarketplaceProduct
        )
        updateLocalPricing()
        view.setSelectStorePromptVisible(shouldShowSelectStorePrompt())
    }

    override fun onPostcodeNotFound() {
        refreshFulfilment()
    }

    // The confirmed postcode is used rather than the saved one. fetchFulfilment shows loading and
    // disables the controls while the request runs.
    override fun onPostcodeConfirmed(postcode: String) {
        if (preferencesManager.hasFavouriteStoreId()) {
            fetchFulfilment(
                FulfilmentStrategy.PostcodeStrategy.AllWithStoreId(
                    product.ean,
                    preferencesManager.getFavouriteStoreId(),
                    postcode,
                    true,
                    hasOfferId
                )
            )
        } else {
            fetchFulfilment(FulfilmentStrategy.PostcodeStrategy.AllWithoutStoreId(product.ean, postcode, true, hasOfferId))
        }
    }

    override fun onSeeAllReviewsClicked(reviewResult: ProductReviewResult) {
        fragmentNavigationHandler.navigate(Destination.ProductReviews(reviewResult))
    }

    override fun onPostcodeLookupError() {
        refreshFulfilment()
    }

    override fun onFbtProductClicked(query: String, product: Product) {
        // The tracked list is the current product plus the clicked one, matching the pair shown in
        // the block.
        analyticsProductsRecommendationUseCase.trackSelectItem(
            "cross_sell_fbt1",
            product,
            listOf(this.product, product)
        )
        fragmentNavigationHandler.navigate(
            Destination.FindTab,
            Destination.ProductDetailsPage(query, product, true, storeId = selectedStoreId)
        )
    }

    override fun onPostcodeNoResults() {
        view.setCompareChecked(false)
        view.setExpressDelivery(false)
        view.showInvalidPostcode()
    }

    override fun onPermissionDenied() {
        refreshFulfilment()
    }

    // The postcode summary is hidden in both cases. The postcode flow offers delivery options
    // instead of the offline state.
    override fun onNoStoreSelected() {
        view.hideFulfilmentLoading()
        if (isPostcodeFulfilmentEnabled) {
            view.setPostcodeSummaryVisible(false)
            view.showDeliveryOptions()
        } else {
            view.setPostcodeSummaryVisible(false)
            view.showOffline()
        }
    }

    // Adds to the given store instead of the favourite one. No add-to-basket tracking is sent on
    // this path.
    override fun onAddToBasketForStore(quantity: Int, storeId: String) {
        view.showLoading()
        addToBasketUseCase.addProduct(BasketProduct(product, quantity), storeId, this)
    }

    override fun onPostcodeNetworkError() {
        view.setCompareChecked(false)
        view.setExpressDelivery(false)
        view.showPostcodeNetworkError()
    }

    override fun onLocationDisabled() {
        refreshFulfilment()
    }

    override fun onLinkClicked(url: String) {
        // Same region cut as onSellerClicked; the remaining path opens as in-app content.
        val headerUrl = url.substringBefore(appConfig.region)
        fragmentNavigationHandler.navigate(Destination.ContentDestination.WithPath(headerUrl))
    }
}
