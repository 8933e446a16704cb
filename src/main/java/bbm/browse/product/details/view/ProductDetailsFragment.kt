package bbm.browse.product.details.view

import android.animation.Animator
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.IntentSender
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.z_2
import bbm.browse.R
import bbm.browse.databinding.FragmentProductBinding
import app.productdetails.binding.ProductInfoBinding
import bbm.browse.product.details.review.view.ReviewListView
import bbm.browse.product.details.widget.ManualNameView
import bbm.browse.product.details.widget.ReturnsInformationView
import bbm.browse.view.AddToBasketBannerView
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ProgressView
import bbm.browse.view.StatusView
import bbm.browse.view.ToolbarMode
import com.zennonix.checkAvailability.CheckAvailabilityDialog
import com.google.android.gms.common.api.ResolvableApiException
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.base.loadImageSized
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.domain.model.BomProduct
import com.velnerix.bbm.app.domain.model.Manual
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.ProductAsset
import com.velnerix.bbm.app.domain.model.ProductAverageRating
import com.velnerix.bbm.app.domain.model.ProductTax
import com.velnerix.bbm.app.domain.model.ProductTechSpec
import com.velnerix.bbm.app.domain.model.SafetyCompliance
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.domain.model.Variant
import com.velnerix.bbm.app.net.model.store.StoreRequestType
import com.velnerix.bbm.app.permission.PermissionCallbacks
import com.velnerix.bbm.app.utils.CurrencyFormatter
import com.velnerix.bbm.app.utils.DisplayUtils
import com.velnerix.bbm.app.utils.ExternalIntents
import com.velnerix.bbm.app.utils.IntentResolver
import com.velnerix.bbm.app.utils.PhoneNumberFormatter
import com.velnerix.bbm.app.utils.PriceFormatter
import com.velnerix.bbm.app.view.ProductAddToBasketView
import com.velnerix.bbm.app.view.calculator.CalculatorView
import com.velnerix.bbm.app.view.fbt.FbtAdapter
import com.velnerix.bbm.app.view.fbt.FrequentlyBoughtTogetherView
import com.velnerix.bbm.app.view.fulfilment.FulfilmentInfoView
import com.velnerix.bbm.extension.isNotNullOrEmpty
import com.velnerix.bbm.extension.setStrikeThrough
import com.velnerix.bbm.extension.setUnderlinedText
import com.velnerix.bbm.extension.setVisibleIf
import com.velnerix.bbm.product.details.review.model.ProductReviewResult
import app.productdetails.view.ProductDetailsExtraView
import app.productdetails.view.ProductDetailsView
import app.config2.AccountSettings
import com.velnerix.bbm.app.provider.BulletInfoAdapter
import app.rating.AnalyticsTracker
import app.touch.CalculatorClearTouchListener
import app.touch.StickyAddToBasketTouchListener
import app.touch.StickyBasketTouchListener
import app.variant.picker.VariantDialog
import app.webview.content.WebContentPath
import garronor.ProductAdapterContract
import energylabel.EnergyLabelNavigator
import app.model.FbtProductsUIModel
import logging.Logger2
import com.velnerix.bbm.app.net.image.ImageLoader
import product.info.ProductInfoAdapter
import product.info.ProductInfoParameters
import core.R as CoreR
import java.util.ArrayList
import java.util.Locale

class ProductDetailsFragment : StatefulFragment(), ProductDetailsExtraView, AddToBasketBannerView.ConfirmationListener,
    ProductAddToBasketView.Callback2, BomProductsAdapter.OnBomProductClickListener, FulfilmentInfoView.Callback2,
    FrequentlyBoughtTogetherView.Callback2, BomProductDialog.SelectionCallback, VariantDialog.OnCloseClickListener,
    CalculatorView.FbtUpsellBinding, ReturnsInformationView.ReturnsInformationCallback {

    /**
     * Nullable because the view can be destroyed while the fragment lives. Every binding?. update
     * is then silently skipped.
     */
    private val binding: FragmentProductBinding? by viewBinding(FragmentProductBinding::bind)

    /**
     * Read once from the arguments on first access and cached for the fragment's lifetime.
     */
    private val query: String? by lazy { arguments?.getString("INTENT_EXTRA_QUERY") }
    private val cachedStoreId: String? by lazy { arguments?.getString("INTENT_EXTRA_CACHED_STORE_ID") }

    private var reviewResult: ProductReviewResult? = null

    private var wishListId: String? = null
    private var wishListName: String? = null

    lateinit var productInfoAdapter: ProductInfoAdapter

    lateinit var productReviewsAdapter: ReviewListView

    lateinit var errorDispatcher: ErrorView

    private var pendingCallIntent: Intent? = null

    lateinit var intentResolver: IntentResolver

    lateinit var shareProductChooser: ProductShareChooser

    lateinit var appRatingRequester: AnalyticsTracker

    lateinit var mainToolbarSet: MainToolbarSet

    private var relatedProductsScrollState: Parcelable? = null

    lateinit var addBomChildDialog: BomProductDialog

    lateinit var multiSkuDialog: VariantDialog

    lateinit var appConfig: AccountSettings

    lateinit var chevronNavigator: EnergyLabelNavigator

    lateinit var locationPermissionManager: PermissionCallbacks

    lateinit var imageLoader: ImageLoader

    lateinit var appUtils: PriceFormatter

    lateinit var fbtListAdapter: FbtAdapter

    lateinit var garroNorAdapter: ProductAdapterContract

    lateinit var bomProductAdapter: BomProductsAdapter

    lateinit var bomProductDialogAdapter: ReorderableAdapter

    lateinit var legalNoticesAdapter: BulletInfoAdapter

    lateinit var biocidesAdapter: BulletInfoAdapter

    lateinit var biocideThreatedAdapter: BulletInfoAdapter

    lateinit var relatedProductsCarouselAdapter: ListAdapter2

    private var productAssetsPagerPage: Int? = null

    private var scrollViewState: IntArray? = null

    lateinit var presenter: ProductDetailsView

    private var progressDialog: ProgressDialog? = null

    lateinit var relatedProductsSnapHelper: z_2

    lateinit var searchHeaderAdapterDelegate: StatusView

    lateinit var basketSetter: ProgressView

    private var detailsCollapsed = false

    private var contentWidth: Int = 0
    private var itemHeight: Int = 0
    private var itemSpacing: Int = 0
    private var itemPadding: Int = 0
    private var stickyHeaderHeight: Int = 0
    private var smallSpacing: Int = 0
    private var writeReviewRequested: Boolean = false

    override val layoutResId: Int
        get() = CoreR.layout.fragment_product

    /**
     * The keyboard is hidden before the base class finishes the screen.
     */
    override fun onFinish() {
        hideToolbar()
        super.onFinish()
    }

    private fun canResolveIntent(callIntent: Intent): Boolean {
        return intentResolver.canResolve(requireContext(), callIntent)
    }

    override fun getToolbarConfig(): ToolbarMode = ToolbarMode.TITLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // State is restored before the presenter receives the cached store id, so both come from
        // the same creation pass.
        restoreState(savedInstanceState)

        presenter.setCachedStoreId(cachedStoreId)
    }

    /**
     * Dimensions are read before the view is inflated; getScrollOffset depends on them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        smallSpacing = resources.getDimensionPixelSize(CoreR.dimen.small_spacing)
        stickyHeaderHeight = resources.getDimensionPixelSize(CoreR.dimen.sticky_header_height)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Order matters: adapters, listeners and callbacks are all attached before
     * presenter.loadProduct(), so presenter callbacks find a fully wired view. When binding is
     * null, nothing here runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            super.onViewCreated(view, savedInstanceState)
            resetFulfilment()
            setPromotionalTermsVisible(false)
            // A review request passed in the arguments or saved state opens the write-review flow
            // as soon as the view exists.
            if (writeReviewRequested) {
                openWriteReview()
            }

            fulfilmentInfoView.setCallback(this@ProductDetailsFragment)

            frequentlyBoughtTogetherView.bind(this@ProductDetailsFragment, fbtListAdapter, presenter.isWishlisted) { showCheckAvailability() }
            setUpRecyclerView(techSpecifications.techSpecificationsView, garroNorAdapter)
            setUpRecyclerView(bomSection.bomProductsRecyclerView, bomProductAdapter)
            bomProductAdapter.setListener(this@ProductDetailsFragment)
            relatedProductsCarousel.adapter = relatedProductsCarouselAdapter
            relatedProductsCarousel.setSnapHelper(relatedProductsSnapHelper)

            productReviewsAdapter.bind(descriptionSection)
            productReviewsAdapter.setOnWriteReviewListener { presenter.openReviews() }

            addToBasketBanner.setCallback(this@ProductDetailsFragment)

            setUpStickyBasket()

            sellerInfoView.setOnSellerNameClick { presenter.openSellerInfo(false) }

            searchHeaderAdapterDelegate.showStatus(query.orEmpty())

            presenter.trackScreenView()

            weeeComplaintView.setWeeeComplaintCallback { presenter.openWeeeComplaint(it) }
            descriptionSection.productReviewsWriteReviewButton.setOnClickListener { openWriteReview() }
            productShare.root.setOnClickListener { shareProduct() }
            productRating.setOnClickListener { scrollToTop() }
            addToWishListSection.addToWishListButton.setOnClickListener { addToWishList() }

            dimensionsSection.productReviewsShowAllCta.setOnClickListener { submitReview() }

            shippingSection.footerText.setOnClickListener { toggleDetails() }

            bomAddCta.bomAddCtaButton.setOnClickListener { requestHomeDelivery() }
            bomSection.bomAddButton.setOnClickListener { requestClickAndCollect() }
            multiskuButton.root.setOnClickListener { showMultiSkuDialog() }

            presenter.loadProduct()
        }
    }

    /**
     * Nested scrolling is off because these lists sit inside the outer scroll view, which does all
     * the scrolling.
     */
    private fun setUpRecyclerView(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Decides which parts of the shipping section show for the current collapsed state. When
     * detail text exists it is the collapsible part, and features show only when expanded.
     * Otherwise the features text alone is shown and collapses itself.
     */
    private fun updateDescriptionLayout() {
        binding?.run {
            val shippingSectionBinding = shippingSection

            // While collapsed, the container's LayoutTransition does not animate children
            // disappearing, so hiding them does not compete with the height animation.
            if (detailsCollapsed) {
                shippingSectionBinding.featuresView.layoutTransition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
            }

            if (shippingSectionBinding.detailTextView.hasContent()) {
                observeTextViews(shippingSectionBinding.detailTextView)
                shippingSectionBinding.detailTextView.setCollapsed(detailsCollapsed)

                // The show more/less control appears only when there is something hidden to
                // reveal: bullets in the detail text, or a features block.
                if (shippingSectionBinding.detailTextView.hasBullets()) {
                    shippingSectionBinding.showMoreLessContainer.isVisible = true
                }

                if (shippingSectionBinding.featuresTextView.hasContent()) {
                    shippingSectionBinding.showMoreLessContainer.isVisible = true
                    shippingSectionBinding.featuresContainer.isVisible = !detailsCollapsed
                    shippingSectionBinding.featuresSeparator.isVisible = !detailsCollapsed
                }
            } else if (shippingSectionBinding.featuresTextView.hasContent()) {
                observeTextViews(shippingSectionBinding.featuresTextView)
                shippingSectionBinding.featuresTextView.setCollapsed(detailsCollapsed)
                shippingSectionBinding.featuresContainer.isVisible = true
            }
        }
    }

    private fun setUpCarousel(productAssets: List<ProductAsset>) {
        binding?.run {
            updateDimensions()
            carousel.setItems(productAssets, imageLoader, contentWidth, itemHeight, itemPadding, itemSpacing)
            carousel.setOnCarouselItemClickListener { productAsset, position ->
                presenter.showAsset(productAsset, position)
            }
        }
    }

    private fun updateDimensions() {
        contentWidth = DisplayUtils.getScreenWidth(requireContext())
        itemHeight = resources.getDimensionPixelSize(CoreR.dimen.gallery_height)

        contentWidth = DisplayUtils.getScreenWidth(requireContext()) - resources.getDimensionPixelSize(CoreR.dimen.gallery_margin)
        itemHeight = resources.getDimensionPixelSize(CoreR.dimen.gallery_item_height)
        itemSpacing = resources.getDimensionPixelSize(CoreR.dimen.gallery_margin)
        itemPadding = resources.getDimensionPixelSize(CoreR.dimen.gallery_margin)
    }

    override fun getTitle(): String {
        return getString(R.string.product_details_title)
    }

    override fun getToolbar(): MainToolbarSet {
        return this.mainToolbarSet
    }

    override fun hideToolbar() {
        binding?.stickyAddToBasketView?.hideKeyboard()
    }

    /**
     * The presenter is told about back navigation before the base class handles it.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
        super.onBackPressed()
    }

    override fun showSpecs(bullets: List<String>) {
        binding?.bulletInfoFirst?.bind(biocideThreatedAdapter, bullets, getString(R.string.biocide_threated_title))
    }

    override fun showSubtitle(storeName: String) {
        binding?.fulfilmentInfoView?.setSelectedStoreTextView(storeName)
    }

    override fun showFeatures(garroNor: List<ProductTechSpec>) {
        startActivity(activityIntentProvider.getGarroNorIntent(requireContext(), garroNor))
    }

    override fun showRetry() {
        binding?.repairabilityIndexImageView?.isVisible = false
    }

    override fun openPaintMixing() {
        presenter.openWebContent(WebContentPath("/services/paint-mixing", false))
    }

    override fun hideRetry() {
        binding?.run {
            scrollViewState?.let {
                scrollView.post { scrollView.scrollTo(it[0], it[1]) }
            }
        }
    }

    override fun showStockMessage(videoUrl: String) {
        startActivity(activityIntentProvider.getVideoIntent(requireContext(), videoUrl))
    }

    /**
     * The carousel's saved scroll state is restored only after the products are set, so the
     * position refers to the current items.
     */
    override fun showAlternatives(products: List<Product>) {
        binding?.run {
            relatedProductsCarousel.setProducts(products)

            if (relatedProductsScrollState != null) {
                relatedProductsCarousel.layoutManager.onRestoreInstanceState(relatedProductsScrollState)
            }
        }
    }

    /**
     * Each key's list is handed to the presenter in turn. If any key maps to null, the whole
     * method returns and later keys are skipped.
     */
    override fun showAttributes(variants: Map<String, List<Variant>>) {
        binding?.run {
            for (value in variants.keys) {
                val list = variants[value] ?: return
                presenter.setVariants(list)
                // The multi-SKU button only appears when one variant's EAN matches the current
                // product; the value line is hidden when that variant has no value.
                val selectedVariantRow = list.firstOrNull { presenter.getProduct().ean == it.ean }

                selectedVariantRow?.let {
                    with(multiskuButton) {
                        root.isVisible = true
                        multiskuButtonVariantName.text = selectedVariantRow.variantName
                        if (selectedVariantRow.variantValue != null) {
                            multiskuButtonVariantValue.isVisible = true
                            multiskuButtonVariantValue.text = selectedVariantRow.variantValue
                        } else {
                            multiskuButtonVariantValue.isVisible = false
                        }
                    }
                }

                root.isVisible = true
            }
        }
    }

    override fun showHomeDeliveryOnly() {
        binding?.fulfilmentInfoView?.showHomeDeliveryOnly()
    }

    override fun showLoader() {
        errorDispatcher.showError(getString(R.string.product_error))
    }

    override fun showReturns() {
        binding?.frequentlyBoughtTogetherView?.isVisible = false
    }

    override fun showFab() {
        binding?.healthAndSafety?.productHealthAndSafetyContainerLayout?.isVisible = false
    }

    override fun showHeader() {
        binding?.fulfilmentInfoView?.binding?.bulkThreshold?.binding?.bulkThresholdMessageBox?.isVisible = true
    }

    private fun showCheckAvailability() {
        CheckAvailabilityDialog.show(parentFragmentManager, StoreSelectedFunction(presenter))
    }

    override fun onCheckPostcodeClicked() {
        presenter.openWebContent(appConfig.deliveryAddress)
    }

    override fun showToolbar() {
        binding?.run {
            val prefix = getString(R.string.check_price_in_store_link)
            val suffix = getString(R.string.check_price_in_store_text)
            productCheckPriceInStoreLink.setUnderlinedText(prefix, suffix, 0, prefix.length)

            productSuggestedPriceTitle.isVisible = true
            productCheckPriceInStoreLink.isVisible = true

            productCheckPriceInStoreLink.setOnClickListener { showCheckAvailability() }
        }
    }

    override fun showReviewsList(productManuals: List<Manual>) {
        binding?.run {
            for (manual in productManuals) {
                val manualView = ManualNameView(requireContext())
                manualView.text = manual.friendlyName
                manualView.setOnClickListener { presenter.openDocument(manual.url) }
                manualsSection.productManualsContainer.addView(manualView)
            }
            manualsSection.productManualsContainer.isVisible = true
        }
    }

    override fun showEmptyState() {
        binding?.fulfilmentInfoView?.showEmptyState()
    }

    fun addToWishList() {
        presenter.addToWishList()
    }

    override fun showDeliveryOptions() {
        binding?.fulfilmentInfoView?.showClickCollectAvailability(getString(R.string.click_collect_unavailable), CoreR.color.availability_unavailable)
    }

    override fun showLoadingState() {
        showLoading()
    }

    override fun hideLoadingState() {
        hideLoading()
    }

    /**
     * With no sheet URL, the click listener is removed as well as the view hidden, so the stale
     * URL cannot be opened.
     */
    private fun setProductSheet(productSheetUrl: String?) {
        binding?.garroNor?.productSheetTextView?.run {
            if (productSheetUrl != null) {
                setStrikeThrough()

                setOnClickListener {
                    presenter.openDocument(productSheetUrl)
                }

                isVisible = true
            } else {
                setOnClickListener(null)

                isVisible = false
            }
        }
    }

    override fun hideReturns() {
        errorDispatcher.showError(getString(R.string.product_action_error))
    }

    override fun setCompareChecked(show: Boolean) {
        binding?.run {
            fulfilmentInfoView.setPostcodeFulfilmentProgressVisibility(show)
        }
    }

    override fun setSaved(isVisible: Boolean) {
        binding?.run {
            weeeComplaintView.isVisible = isVisible
        }
    }

    override fun setNotifyMe(show: Boolean) {
        binding?.fulfilmentInfoView?.setChangePostcodeTextVisibility(show)
    }

    override fun onPostcodeSubmitted(message: String) {
        startActivity(activityIntentProvider.getMessageIntent(requireContext(), message))
    }

    override fun setQuantity(totalProductsQuantity: Int) {
        basketSetter.setProgress(totalProductsQuantity)
    }

    override fun setExpanded2(show: Boolean) {
        binding?.fulfilmentInfoView?.setPostcodeFulfilmentVisibility(show)
    }

    override fun onFindLocalStoreClicked() {
        startActivity(activityIntentProvider.getStoreRequestIntent(requireContext(), StoreRequestType.CLICK_AND_COLLECT, presenter.getProduct()))
    }

    override fun selectClickAndCollectStore() {
        startActivityForResult(activityIntentProvider.getStoreRequestIntent(requireContext(), StoreRequestType.CLICK_AND_COLLECT, presenter.getProduct()), 150)
    }

    override fun showCompare() {
        binding?.addToBasketBanner?.showConfirmation(getString(R.string.added_to_wish_list), AddToBasketBannerView.ConfirmationType.ADD_TO_WISH_LISTS)
    }

    override fun bindReviewsList(model: FbtProductsUIModel) {
        binding?.run {
            frequentlyBoughtTogetherView.isVisible = true
            frequentlyBoughtTogetherView.bind(model)
        }
    }

    override fun setLoadingMore(isMarketplaceProduct: Boolean) {
        binding?.weeeComplaintView?.setupView(isMarketplaceProduct)
    }

    override fun showCrossSell(reviews: List<ProductReviewResult>) {
        binding?.run {
            productReviewsAdapter.setReviews(reviews)
            productReviewsDisclaimer.setVisibleIf(appConfig.isReadOnly)
            productReviewsDisclaimerDivider.setVisibleIf(appConfig.isReadOnly)
        }
    }

    override fun showMessage(leadTime: String) {
        binding?.fulfilmentInfoView?.setClickCollectHeaderTextView(leadTime)
    }

    override fun showSpinner() {
        binding?.sellerInfoView?.isVisible = false
    }

    override fun setRefreshing(state: Boolean) {
        presenter.setRefreshing(state)
    }

    override fun setFavourite(available: Boolean) {
        binding?.addToWishListSection?.addToWishListLayout?.isVisible = available
    }

    override fun onAmountCalculated(calculatedQuantity: String) {
        binding?.stickyAddToBasketView?.setQuantityText(calculatedQuantity)
    }

    override fun showGallery() {
        binding?.stickyAddToBasketView?.setBrowsePaintColors(true)
    }

    override fun hideCompare() {
        productReviewsAdapter.showLoading()
    }

    override fun showPostcodeFulfilment() {
        binding?.fulfilmentInfoView?.showPostcodeFulfilment()
    }

    override fun setOnline(state: Boolean) {
        presenter.setOnline(state)
    }

    override fun showSeller() {
        binding?.fulfilmentInfoView?.showClickCollectOnly()
    }

    override fun clearFilters() {
        binding?.fulfilmentInfoView?.showPostcodeMessage(getString(R.string.postcode_unavailable_message))
    }

    /**
     * Only one progress dialog exists at a time: any previous one is dismissed before a new one is
     * created. It cannot be cancelled by the user; showSoldOut dismisses it.
     */
    override fun hideSizeChart() {
        progressDialog?.dismiss()

        val dialog = ProgressDialog(activity, CoreR.style.ProgressDialogTheme)
        dialog.setCancelable(false)
        dialog.show()
        // The custom layout is set after show(), because ProgressDialog installs its own content
        // view when it is first created on show().
        dialog.setContentView(CoreR.layout.dialog_progress)
        progressDialog = dialog
    }

    override fun showFindAndPayMessage() {
        binding?.fulfilmentInfoView?.showFindAndPayMessage()
    }

    override fun showCount(message: String, availabilityColor: Int) {
        binding?.fulfilmentInfoView?.showFindAndPayAvailability(message, availabilityColor)
    }

    override fun hideSplash() {
        binding?.run {
            productRating.isVisible = false
            descriptionSection.productReviews.isVisible = false
        }
    }

    override fun showReviewDetail(result: ProductReviewResult) {
        this.reviewResult = result
    }

    override fun setSubscribe(isVisible: Boolean) {
        binding?.productShare?.shareSection?.isVisible = isVisible
    }

    override fun showProduct(product: Product) {
        binding?.run {
            productInfoAdapter.bind(requireView(), ProductInfoParameters.Companion.from(product), chevronNavigator)

            priceBlock.setPrice(appConfig.orderStatus, product.priceIncTax)

            calculatorView.updateProduct(product)

            // Showing a product ends any blocking progress dialog.
            showSoldOut()
        }
    }

    override fun showPage(productAssets: List<ProductAsset>, selectedProductAssetIndex: Int) {
        startActivityForResult(activityIntentProvider.getCategoryIntent(requireContext(), productAssets, selectedProductAssetIndex), 10)
    }

    override fun hideFab() {
        binding?.addToBasketBanner?.showMessage(getString(R.string.add_to_basket_banner_message))
    }

    /**
     * Dismisses and forgets the progress dialog. Calling it when no dialog exists is harmless.
     */
    override fun showSoldOut() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun showPostcodeOnly() {
        binding?.fulfilmentInfoView?.showPostcodeOnly()
    }

    override fun getReviewResult(): ProductReviewResult? {
        return this.reviewResult
    }

    override fun setExpressDelivery(hidden: Boolean) {
        binding?.fulfilmentInfoView?.setPostcodeFulfilmentCheckPostcodeButtonHidden(hidden)
    }

    override fun showAverageRating(rating: ProductAverageRating) {
        productReviewsAdapter.showAverageRating(rating)
    }

    override fun hideSimilar() {
        binding?.relatedProductsCarousel?.isVisible = false
    }

    override fun resetView() {
        startActivityForResult(activityIntentProvider.getProductIntent(requireContext(), presenter.getProduct()), 200)
    }

    override fun showTax(productTax: ProductTax) {
        binding?.run {
            productVatTax.isVisible = true

            // toInt() drops any fractional part of the rate.
            productVatTax.text = getString(R.string.product_vat_tax_format, getString(R.string.product_vat_label), productTax.rate.toInt())
        }
    }

    override fun onStoreSelected(postcode: String) {
        presenter.checkPostcode(postcode)
    }

    /**
     * The presenter starts before the base class's own start handling.
     */
    override fun onStart2() {
        presenter.onStart()
        super.onStart2()
    }

    /**
     * The returns callback is cleared whenever the view is hidden, so a hidden view never calls
     * back into this fragment.
     */
    override fun setClickable2(isVisible: Boolean) {
        binding?.run {
            returnsInformationView.isVisible = isVisible

            if (isVisible) {
                returnsInformationView.setReturnsInformationCallback(this@ProductDetailsFragment)
            } else {
                returnsInformationView.setReturnsInformationCallback(null)
            }
        }
    }

    /**
     * Does nothing until showReviewDetail has stored a review result.
     */
    fun submitReview() {
        val result = getReviewResult()
        if (result != null) {
            presenter.openReviewDetails(result)
        }
    }

    override fun showOffline() {
        binding?.run {
            val unavailableColor = CoreR.color.availability_unavailable
            fulfilmentInfoView.showHomeDeliveryMessage(getString(R.string.home_delivery_unavailable), unavailableColor)
            fulfilmentInfoView.showClickCollectAvailability(getString(R.string.click_collect_unavailable), unavailableColor)
            fulfilmentInfoView.showDefaultState()
        }
    }

    override fun hideFindYourLocalStore() {
        binding?.fulfilmentInfoView?.hideFindYourLocalStore()
    }

    override fun showDescription(imageUrl: String) {
        binding?.healthAndSafety?.airPollutionRatingImageView?.run {
            isVisible = true

            loadImageSized(imageUrl, imageLoader)
        }
    }

    override fun hideAirPollutionRating() {
        binding?.healthAndSafety?.airPollutionRatingImageView?.run {
            isVisible = false
            setImageBitmap(null)
        }
    }

    override fun hideDescription() {
        binding?.fulfilmentInfoView?.showPostcodeMessage(getString(R.string.postcode_not_found_message))
    }

    override fun showFindAndPay() {
        binding?.fulfilmentInfoView?.showFindAndPay()
    }

    /**
     * Ignores indexes at or beyond the pager's child count. The change is posted, so it applies
     * after pending layout.
     */
    override fun setTab(selectedIndex: Int) {
        binding?.pager?.run {
            if (childCount > selectedIndex) {
                post {
                    currentItem = selectedIndex
                }
            }
        }
    }

    override fun showPostcode(favouriteStoreName: String) {
        presenter.onFavouriteStoreSelected(favouriteStoreName)
    }

    override fun showFooter() {
        errorDispatcher.showError(getString(R.string.store_selection_error))
    }

    override fun hideSpinner() {
        binding?.fulfilmentInfoView?.showPostcodeMessage(getString(R.string.postcode_error_message))
    }

    override fun showFindYourLocalStore() {
        binding?.fulfilmentInfoView?.showFindYourLocalStore()
    }

    override fun hideDialog() {
        errorDispatcher.hideError()
    }

    override fun showDialog() {
        productReviewsAdapter.hideAll()
    }

    /**
     * Sets the collapsed state of the shipping details and animates to it. While a collapse
     * animation runs, the footer toggle is disabled, so it cannot be tapped again mid-animation.
     * It is re-enabled in onAnimationEnd.
     */
    override fun setErrorVisible(collapsed: Boolean) {
        binding?.run {
            this@ProductDetailsFragment.detailsCollapsed = collapsed

            val shippingSectionBinding = shippingSection
            val detailsLayout = shippingSectionBinding.featuresView

            // Label shows the action the next tap performs: "show more" while collapsed, "show
            // less" while expanded.
            shippingSectionBinding.footerText.setText(if (collapsed) R.string.show_more else R.string.show_less)

            // The current height is captured before any change and is used as the animation start
            // (collapse) or the height floor (expand).
            val height = detailsLayout.height
            shippingSectionBinding.footerText.isEnabled = false
            if (collapsed) {
                // Pinning maxHeight to the current height makes the animator run from the visible
                // height down to minHeight.
                detailsLayout.maxHeight = height
                ValueAnimator.ofInt(detailsLayout.maxHeight, detailsLayout.minHeight).apply {
                    addUpdateListener { animation: ValueAnimator -> applyAnimatedHeight(shippingSectionBinding, animation) }
                    interpolator = AccelerateInterpolator()
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) = Unit

                        override fun onAnimationRepeat(animator: Animator) = Unit

                        override fun onAnimationEnd(animator: Animator) {
                            // Visibility of the sections is only recomputed after the height
                            // reaches its target, so content is not removed while still on screen.
                            updateDescriptionLayout()
                            shippingSectionBinding.footerText.isEnabled = true
                        }

                        override fun onAnimationCancel(animator: Animator) = Unit
                    })
                    start()
                }
            } else {
                // Expanding is not animated. minHeight keeps the layout from shrinking below its
                // collapsed height, and WRAP_CONTENT lets it grow to fit the full content.
                detailsLayout.minHeight = height
                detailsLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                updateDescriptionLayout()
                shippingSectionBinding.footerText.isEnabled = true
            }
        }
    }

    fun toggleDetails() {
        presenter.toggleDetails(detailsCollapsed)
    }

    override fun showHeading(postcode: String) {
        binding?.fulfilmentInfoView?.setPostcode(postcode)
    }

    override fun hideInstallments() {
        binding?.fulfilmentInfoView?.binding?.bulkThreshold?.binding?.bulkThresholdMessageBox?.isVisible = false
    }

    override fun showPromotions(bullets: List<String>) {
        binding?.bulletInfoThird?.bind(legalNoticesAdapter, bullets, getString(R.string.legal_notices_title))
    }

    override fun showTabs(bomProducts: List<BomProduct>) {
        bomProductDialogAdapter.setItems(bomProducts)
        addBomChildDialog.show()
    }

    override fun onVariantConfirmed(selectedVariant: Variant) {
        presenter.openProduct(selectedVariant.ean, selectedVariant.compositeProductId)
    }

    /**
     * The same formatted number is shown in the message and used for the dial intent, so the
     * displayed and dialled numbers match.
     */
    override fun showWarranty(phoneNumber: String) {
        binding?.run {
            val formattedPhone = PhoneNumberFormatter.format(phoneNumber)

            stickyAddToBasketView.setCallToOrder(true)
            productCallToOrderMessage.isVisible = true
            productCallToOrderMessage.text = buildPhoneNumberText(formattedPhone)

            pendingCallIntent = ExternalIntents.createDialIntent(formattedPhone)
        }
    }

    override fun hideSeller() {
        binding?.run {
            productSuggestedPriceTitle.isVisible = false
            productCheckPriceInStoreLink.isVisible = false
            productSuggestedPriceLegalDisclaimerTextView.isVisible = true
        }
    }

    override fun onBomProductClick(bomProduct: BomProduct) {
        presenter.openProduct(bomProduct.ean, null)
    }

    override fun showPromotionalTerms() {
        setPromotionalTermsVisible(true)
    }

    override fun showErrorState() {
        startActivityForResult(activityIntentProvider.getSuggestPriceIntent(requireContext(), presenter.getProduct().name, presenter.getProduct().ean), 100)
    }

    override fun showFinanceOffer() {
        binding?.descriptionSection?.productReviewsWriteReviewButton?.isVisible = false
    }

    /**
     * Opening the wish list needs both the id and the name stored from the wish-list result. If
     * either is missing, the confirmation does nothing.
     */
    override fun onConfirmed(confirmationType: AddToBasketBannerView.ConfirmationType) {
        when (confirmationType) {
            AddToBasketBannerView.ConfirmationType.ADD_TO_WISH_LISTS -> {
                val id = wishListId ?: return
                val name = wishListName ?: return
                presenter.openWishList(id, name)
            }
            AddToBasketBannerView.ConfirmationType.ADD_TO_BASKET -> presenter.openBasket()
            else -> Unit
        }
    }

    override fun showBundles(bullets: List<String>) {
        binding?.bulletInfoSecond?.bind(biocidesAdapter, bullets, getString(R.string.biocides_title))
    }

    override fun showAddToCart() {
        binding?.manualsSection?.productManualsContainer?.isVisible = false
    }

    override fun hideHeader() {
        productReviewsAdapter.showError()
    }

    override fun hideTabs() {
        productReviewsAdapter.showEmpty()
    }

    override fun hideAlternatives() {
        binding?.stickyAddToBasketView?.clearQuantityFocus()
    }

    override fun onProductsSelected(products: MutableList<Product>) {
        presenter.addProductsToBasket(products)
    }

    /**
     * The presenter retries first, then the content is shown again in place of the error.
     */
    override fun onErrorAction() {
        presenter.retry()
        showContent2()
    }

    override fun onUrlClick(url: String) {
        presenter.onUrlClick(url)
    }

    override fun onProductSelectedUpsell(product: Product) {
        presenter.onUpsellProductSelected(product, relatedProductsCarouselAdapter.getItems())
        presenter.trackProductSelection(query.orEmpty(), product)
    }

    override fun onFbtProductClick(product: Product) {
        presenter.onFbtProductClicked(product)
        presenter.trackProductSelection(query.orEmpty(), product)
    }

    override fun onNotifyMeClicked() {
        presenter.onNotifyMeClicked()
    }

    private fun observeTextViews(productInfoView: ProductInfoView) {
        productInfoView.bodyTextView.addGlobalLayoutListener()

        productInfoView.bulletsTextView.addGlobalLayoutListener()
    }

    override fun setScroll(minimumAge: Int) {
        binding?.run {
            healthAndSafety.productInfoAgeRestrictionContainerLayout.isVisible = true
            healthAndSafety.productInfoAgeRestrictionTextView.text = minimumAge.toString()
        }
    }

    /**
     * Each view is inserted at index 0, so codes appear in reverse order. For example, [A, B, C]
     * displays as C, B, A above any existing children.
     */
    override fun showSafetyCompliance(complianceCodes: List<SafetyCompliance>) {
        binding?.run {
            for (compliance in complianceCodes) {
                val complianceView = SafetyComplianceView(context)
                complianceView.setContent(compliance)
                healthAndSafety.productSafetyComplianceContainer.addView(complianceView, 0)
            }
        }
    }

    override fun showSeperator() {
        binding?.dimensionsSection?.productReviewsShowAllCtaContainer?.isVisible = true
    }

    override fun showCoupon(imageUrl: String) {
        binding?.repairabilityIndexImageView?.loadImageSized(imageUrl, imageLoader)
    }

    override fun hideAddToCart() {
        binding?.multiskuButton?.root?.isVisible = false
    }

    override fun setChecked(show: Boolean) {
        binding?.run {
            fulfilmentInfoView.setHomeDeliveryViewVisibility(show)
        }
    }

    override fun hideBanner() {
        binding?.addToBasketBanner?.dismiss()
    }

    override fun showSimilar(productAssets: List<ProductAsset>?) {
        binding?.run {
            if (productAssets.isNotNullOrEmpty()) {
                setUpCarousel(productAssets!!)
            }

            // The restored pager page is applied after the carousel items, in a posted runnable,
            // so the page exists when it is selected.
            productAssetsPagerPage?.let {
                pager.post { pager.currentItem = it }
            }
        }
    }

    override fun hidePostcodeFulfilment() {
        binding?.fulfilmentInfoView?.hidePostcodeFulfilment()
    }

    override fun showBadge() {
        errorDispatcher.showError(getString(R.string.product_error) + " " + getString(R.string.product_error_details))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        locationPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun hideBadge() {
        binding?.fulfilmentInfoView?.isVisible = false
    }

    override fun onCalculatorClosed() {
        binding?.run {
            stickyBasketTrigger.setOnTouchListener(StickyBasketTouchListener(stickyAddToBasketView, this@ProductDetailsFragment))
        }
    }

    /**
     * A failure to launch the resolution is reported the same way as a user cancelling it in
     * onActivityResult.
     */
    override fun resolveApiError(e: ResolvableApiException) {
        try {
            startIntentSenderForResult(e.resolution.intentSender, 230, null, 0, 0, 0, null)
        } catch (sendEx: IntentSender.SendIntentException) {
            presenter.onLocationResolutionFailed()
        }
    }

    override fun setGiftWrap(isVisible: Boolean) {
        binding?.frequentlyBoughtTogetherView?.setNoStoreDescriptionVisible(isVisible)
    }

    override fun setBuyEnabled(available: Boolean) {
        binding?.stickyAddToBasketView?.isVisible = available
    }

    override fun showStoreStock() {
        binding?.healthAndSafety?.productHealthAndSafetyContainerLayout?.isVisible = true
    }

    override fun onClickCollectTextClicked(message: String) {
        startActivity(activityIntentProvider.getMessageIntent(requireContext(), message))
    }

    override fun addQuantityToBasket(productQuantityToAdd: Int) {
        presenter.addToBasket(productQuantityToAdd)
    }

    override fun onSelectionConfirmed(bomProducts: ArrayList<BomProduct>) {
        presenter.addBomProducts(bomProducts)
    }

    override fun showTooltip() {
        errorDispatcher.showError(getString(R.string.stock_check_error))
    }

    override fun setActive(deliveryAvailable: Boolean) {
        binding?.run {
            stickyAddToBasketView.setInteractionEnabled(deliveryAvailable)

            // The BOM add button needs both a visible BOM product list and available delivery.
            bomSection.bomAddCtaContainer.isVisible = bomSection.bomProductsContainer.isVisible && deliveryAvailable
        }
    }

    /**
     * Does nothing until showWarranty has built a dial intent, or when no activity on the device
     * can handle it.
     */
    override fun openPendingIntent() {
        val callIntent = pendingCallIntent ?: return
        if (canResolveIntent(callIntent)) {
            startActivity(callIntent)
        }
    }

    /**
     * Binds the full product content. The description always starts collapsed (detailsCollapsed =
     * true) before the layout is recomputed, so every newly shown product opens collapsed.
     */
    override fun showAddedToast(product: Product) {
        binding?.run {
            productInfoAdapter.bind(requireView(), ProductInfoParameters.Companion.from(product), chevronNavigator)

            setProductSheet(product.energyRatingProductSheetUrl)
            shippingSection.detailTextView.setContent(product.description, product.infoBullets)
            shippingSection.featuresTextView.setContent(product.featureSummary, product.features)

            // The EAN row is always appended last, after any technical specifications. A product
            // without specifications still gets a single EAN row.
            val garroNor = mutableListOf<ProductTechSpec>()
            product.technicalSpecifications?.let {
                garroNor.addAll(it)
            }
            garroNor.add(ProductTechSpec(getString(R.string.tech_spec_ean), product.ean))
            garroNorAdapter.setItems(garroNor)

            // The BOM section and its add button are shown or hidden together; a null or empty BOM
            // list hides both.
            if (!product.bomProducts.isNullOrEmpty()) {
                bomSection.root.isVisible = true

                product.bomProducts?.let {
                    bomProductAdapter.setItems(it)
                }
                bomAddCta.root.isVisible = true
            } else {
                bomSection.root.isVisible = false
                bomAddCta.root.isVisible = false
            }

            detailsCollapsed = true

            updateDescriptionLayout()

            priceBlock.setPrice(appConfig.orderStatus, product.priceIncTax)
        }
    }

    override fun showTimer(availabilityMessage: String, availabilityColor: Int) {
        binding?.fulfilmentInfoView?.showClickCollectAvailability(availabilityMessage, availabilityColor)
    }

    override fun setLabel(sellerName: String, isMarketplaceProduct: Boolean) {
        binding?.sellerInfoView?.setSeller(sellerName, isMarketplaceProduct)
    }

    private fun resetFulfilment() {
        binding?.run {
            if (fulfilmentInfoView != null) {
                presenter.resetFulfilment()
                fulfilmentInfoView.setPostcodePattern(null)
            }
        }
    }

    /**
     * Results are matched by the request codes used when the activities were started: 10 from
     * showPage, 100 from showErrorState, 150 from selectClickAndCollectStore, 200 from resetView,
     * and 230 from resolveApiError.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        binding?.run {
            super.onActivityResult(requestCode, resultCode, data)

            when (requestCode) {
                10 -> if (resultCode == Activity.RESULT_OK) {
                    // getIntExtra falls back to -1 when the extra is missing, so the presenter can
                    // receive -1. selectedIndex is null only when no data intent came back.
                    val selectedIndex = data?.getIntExtra("INTENT_EXTRA_SELECTED_PRODUCT_INDEX", -1)

                    if (selectedIndex != null) {
                        presenter.selectProductAsset(selectedIndex)
                    }
                }
                70 -> if (resultCode == Activity.RESULT_OK) {
                    presenter.addToWishList()
                }
                100 -> {
                    val shouldRequestAppRating = data?.getBooleanExtra("INTENT_EXTRA_SHOULD_REQUEST_APP_RATING", false)

                    // The app-rating prompt needs all three: an OK result, a data intent, and the
                    // flag explicitly true.
                    if (resultCode == Activity.RESULT_OK && data != null && shouldRequestAppRating == true) {
                        appRatingRequester.requestAppRating()
                    }
                }
                150 -> if (resultCode == Activity.RESULT_OK) {
                    val store = data?.getParcelableExtra<Store>("INTENT_EXTRA_STORE")

                    // The quantity is read from the sticky basket view when the result arrives,
                    // not when the store picker was opened. Nothing is added if no store came
                    // back.
                    val quantity = stickyAddToBasketView.quantity

                    if (store != null) {
                        presenter.selectStore(store)
                        presenter.addToBasketInStore(quantity, store.id)
                    }
                }
                200 -> {
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        // These ids are kept for onConfirmed, which opens the wish list from the
                        // confirmation banner.
                        wishListId = data.getStringExtra("INTENT_WISH_LIST_ID")
                        wishListName = data.getStringExtra("INTENT_WISH_LIST_NAME")
                        presenter.onAddedToWishList()
                    } else if (resultCode == 3) {
                        presenter.onLoggedOut()
                    }
                }
                230 -> {
                    // Result codes other than OK and CANCELED are ignored for location resolution.
                    if (resultCode == Activity.RESULT_OK) {
                        presenter.onLocationResolved()
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        presenter.onLocationResolutionFailed()
                    }
                }
            }
        }
    }

    /**
     * State is saved only while the view exists. The scroll position is stored as [x, y], the
     * order hideRetry reads it in.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        binding?.run {
            super.onSaveInstanceState(bundle)
            bundle.putParcelable("INTENT_EXTRA_SCROLL_STATE_RELATED_PRODUCTS", relatedProductsCarousel.layoutManager.onSaveInstanceState())
            bundle.putInt("INTENT_EXTRA_PRODUCT_ASSETS_GALLERY_VIEW_PAGER_PAGE_STATE", pager.currentItem)
            bundle.putIntArray("INTENT_EXTRA_SCROLL_VIEW_STATE", intArrayOf(scrollView.scrollX, scrollView.scrollY))
        }
    }

    fun requestHomeDelivery() {
        presenter.selectHomeDelivery(true)
    }

    fun requestClickAndCollect() {
        presenter.selectHomeDelivery(false)
    }

    override fun setProgress(stockQuantity: Int, aisleNumber: Int) {
        binding?.fulfilmentInfoView?.showFindAndPayStock(stockQuantity, aisleNumber)
    }

    override fun showPrice(newQuantityText: String) {
        binding?.stickyAddToBasketView?.setQuantityText(newQuantityText)
    }

    override fun showHeroImage(videoAsset: ProductAsset) {
        binding?.run {
            productVideo.videoView.isVisible = true
            productVideo.videoPlayButton.setOnClickListener { presenter.showBreadcrumb(videoAsset.url) }
        }
    }

    override fun showLink(availabilityMessage: String, availabilityColor: Int, homeDeliveryMessage: String?) {
        binding?.fulfilmentInfoView?.showHomeDelivery(availabilityMessage, availabilityColor, homeDeliveryMessage)
    }

    override fun setUpCalculator(product: Product) {
        binding?.run {
            calculatorView.setUp(appConfig, this@ProductDetailsFragment, product)
            productDetailsContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }
    }

    override fun showPromotionMessage(promotionMessage: String) {
        binding?.productPromotion?.promotionView?.setMessage(promotionMessage)
    }

    /**
     * Add-to-basket interaction starts disabled until setActive is called with delivery available.
     */
    private fun setUpStickyBasket() {
        binding?.run {
            setActive(false)
            stickyAddToBasketView.setCallback(this@ProductDetailsFragment)
            scrollView.setOnTouchListener(StickyAddToBasketTouchListener(stickyAddToBasketView))
            stickyBasketTrigger.setOnTouchListener(StickyBasketTouchListener(stickyAddToBasketView, this@ProductDetailsFragment))
        }
    }

    fun openWriteReview() {
        presenter.writeReview()
    }

    fun shareProduct() {
        val title = getString(R.string.share_title)
        val product = presenter.getProduct()
        // Share text is the formatted price message, a single space, then the product's share URL.
        val text = getString(R.string.share_message_format, CurrencyFormatter.format(product.currencyCode, product.priceIncTax)) + " " + product.shareUrl
        shareProductChooser.share(requireContext(), title, text, product.ean)
    }

    /**
     * Prefers saved state. On first creation the arguments supply the values instead; with neither
     * present, nothing is restored. When saved state exists, arguments are not consulted at all.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        val bundle = savedInstanceState ?: (arguments ?: return)

        relatedProductsScrollState = bundle.getParcelable("INTENT_EXTRA_SCROLL_STATE_RELATED_PRODUCTS")

        // getInt returns 0 when the key is missing, so whenever a bundle exists the pager page is
        // non-null. On first creation from arguments it is 0.
        productAssetsPagerPage = bundle.getInt("INTENT_EXTRA_PRODUCT_ASSETS_GALLERY_VIEW_PAGER_PAGE_STATE")

        scrollViewState = bundle.getIntArray("INTENT_EXTRA_SCROLL_VIEW_STATE")

        writeReviewRequested = bundle.getBoolean("INTENT_EXTRA_WRITE_A_REVIEW")
    }

    override fun onProductSelected(product: Product) {
        presenter.onProductSelected(query ?: "", product)
    }

    // Distance from the current scroll position to the reviews section, below the sticky header
    private fun getScrollOffset(currentY: Int): Int {
        val spacing = smallSpacing
        val reviewsView = binding?.descriptionSection?.productReviews ?: return 0
        // The small spacing is subtracted three times so the section lands a little below the
        // sticky header rather than flush against it.
        return reviewsView.top - stickyHeaderHeight - spacing - spacing - spacing - currentY
    }

    fun scrollToTop() {
        binding?.run {
            scrollView.V(0, getScrollOffset(scrollView.scrollY))
        }
    }

    private fun showMultiSkuDialog() {
        multiSkuDialog
            .withVariants(presenter.getProduct().variants, presenter.getProduct().ean)
            .withListener(this)
            .show()
    }

    /**
     * Reassigning layoutParams, rather than only mutating them, requests a new layout, so each
     * animation frame takes effect.
     */
    private fun applyAnimatedHeight(binding: ProductInfoBinding, animation: ValueAnimator) {
        val targetHeight = animation.animatedValue as Int
        val params = binding.featuresView.layoutParams
        params.height = targetHeight
        binding.featuresView.layoutParams = params
    }

    private fun TextView.addGlobalLayoutListener() {
        binding?.let { viewHolder ->
            viewTreeObserver.addOnGlobalLayoutListener(EllipsisLayoutListener(this, this@ProductDetailsFragment, viewHolder))
        }
    }

    /**
     * Bolds and underlines the number inside the localised call-to-order message. If the formatted
     * message does not contain the number verbatim, indexOf gives -1 and setSpan throws. That
     * exception is caught and logged, and the plain message is returned unstyled. For example, in
     * "Call 0123 456 to order" the number spans indices 5 to 13.
     */
    private fun buildPhoneNumberText(phoneNumber: String): SpannableStringBuilder {
        val productSearch = String.format(Locale.getDefault(), getString(R.string.call_to_order_message), phoneNumber)
        // The search ignores case (ignoreCase = false is the third argument's negation) and starts
        // at index 0, so only the first occurrence of the number gets styled.
        val phoneNumberStart = productSearch.indexOf(phoneNumber, 0, false)
        val phoneNumberEnd = phoneNumberStart + phoneNumber.length
        val phoneNumberText = SpannableStringBuilder(productSearch)
        try {
            phoneNumberText.setSpan(StyleSpan(Typeface.BOLD), phoneNumberStart, phoneNumberEnd, 0)
            phoneNumberText.setSpan(UnderlineSpan(), phoneNumberStart, phoneNumberEnd, 0)
        } catch (ex: Exception) {
            Logger2.e(ex, "Error happened during making phone number bold")
        }

        return phoneNumberText
    }

    /**
     * While the calculator is open, touches on the trigger go to the calculator's current field.
     * onCalculatorClosed puts back the same sticky-basket listener that setUpStickyBasket
     * installs.
     */
    override fun onCalculatorOpened() {
        binding?.run {
            stickyBasketTrigger.setOnTouchListener(CalculatorClearTouchListener(calculatorView.currentEditText))
        }
    }

    override fun onClickCollectRestrictionsClicked() {
        presenter.openWebContent(appConfig.primaryAddress)
    }

    /**
     * The terms click listener is removed when the terms are hidden, and set again when shown.
     */
    private fun setPromotionalTermsVisible(isDisplayed: Boolean) {
        binding?.apply {
            productPromotionalTermsAndConditionsGroup.isVisible = isDisplayed
            if (isDisplayed) {
                promotionalTerms.root.setOnClickListener {
                    presenter.openWebContent(appConfig.billingAddress)
                }
            } else {
                promotionalTerms.root.setOnClickListener(null)
            }
        }
    }

    /**
     * The keys must match those read by the lazy properties and restoreState. The query and cached
     * store id may be null.
     */
    companion object {
        fun newInstance(query: String?, product: Product, isCreatedBySelf: Boolean, cachedStoreId: String?, writeAReview: Boolean): ProductDetailsFragment {
            return ProductDetailsFragment().apply {
                arguments = bundleOf(
                    "INTENT_EXTRA_QUERY" to query,
                    "INTENT_EXTRA_PRODUCT" to product,
                    "INTENT_EXTRA_IS_CREATED_BY_SELF" to isCreatedBySelf,
                    "INTENT_EXTRA_CACHED_STORE_ID" to cachedStoreId,
                    "INTENT_EXTRA_WRITE_A_REVIEW" to writeAReview
                )
            }
        }
    }

}
