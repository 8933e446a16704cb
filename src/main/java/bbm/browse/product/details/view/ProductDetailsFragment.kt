/*
 * Product details screen: it renders a product supplied by a presenter and sends the user's
 * actions back to that presenter. onViewCreated wires adapters, listeners and touch handlers
 * first, and only then asks the presenter to bind the product. From that point the presenter
 * drives the screen through the many show, hide and set callbacks, and the view-writing ones go
 * through the nullable binding. Screens opened for a result use request codes 10, 100, 150, 200
 * and 230, and onActivityResult routes their answers back to the presenter. The page, carousel and
 * image pager positions are saved in onSaveInstanceState, read back in restoreState, and reapplied
 * when the presenter next delivers content.
 */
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
import androidx.recyclerview.widget.SnapHelper
import bbm.browse.R
import app.productdetails.binding.ProductDetailsBinding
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
import com.velnerix.bbm.app.view.WeeeComplaintView
import com.velnerix.bbm.app.domain.model.GarroNorPagerItem
import com.velnerix.bbm.product.details.review.model.ProductReview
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
import com.velnerix.bbm.extension.setUnderlined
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

/**
 * The page is the presenter's view and also the callback target for its child widgets and dialogs
 * (banner, basket bar, BOM list and dialog, fulfilment box, frequently-bought-together list,
 * variant dialog, calculator, returns and WEEE views), so each widget event lands in one of the
 * overrides below.
 */
class ProductDetailsFragment : StatefulFragment(), ProductDetailsExtraView, AddToBasketBannerView.ConfirmationListener,
    ProductAddToBasketView.Callback, BomProductsAdapter.OnBomProductClickListener, FulfilmentInfoView.Callback,
    FrequentlyBoughtTogetherView.Callback2, BomProductDialog.SelectionCallback, VariantDialog.OnCloseClickListener,
    CalculatorView.Listener, ReturnsInformationView.ReturnsInformationCallback, WeeeComplaintView.WeeeComplaintCallback {

    /**
     * The binding is null whenever no view exists, so every binding?.run or binding?.x call below
     * silently does nothing after the view is destroyed or before it is created.
     */
    private val binding: ProductDetailsBinding? by viewBinding(ProductDetailsBinding::bind)

    /**
     * Read lazily from the arguments built by newInstance; a null value is passed on as an empty
     * string when products are reported as clicked.
     */
    private val query: String? by lazy { arguments?.getString("INTENT_EXTRA_QUERY") }
    /**
     * When present, this store id is pushed to the presenter once in onCreate, before any view
     * exists.
     */
    private val cachedStoreId: String? by lazy { arguments?.getString("INTENT_EXTRA_CACHED_STORE_ID") }

    /**
     * Stored by showReviewDetail and returned by getReviewResult; submitReview does nothing while
     * this is still null.
     */
    private var reviewResult: ProductReviewResult? = null

    /**
     * This id and wishListName are filled only by a successful request 200 result; onConfirmed
     * needs both of them before it selects a wish list.
     */
    private var wishListId: String? = null
    private var wishListName: String? = null

    lateinit var productInfoAdapter: ProductInfoAdapter

    lateinit var productReviewsAdapter: ReviewListView

    lateinit var errorDispatcher: ErrorView

    /**
     * Built by showContactCentreNumber from the formatted number; onCallToOrder does nothing until
     * it is set.
     */
    private var pendingCallIntent: Intent? = null

    lateinit var intentResolver: IntentResolver

    lateinit var shareProductChooser: ProductShareHelper

    lateinit var appRatingRequester: AnalyticsTracker

    lateinit var mainToolbarSet: MainToolbarSet

    /**
     * Restored state for the related-products carousel; showRelatedProducts applies it after the
     * items have been set.
     */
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

    lateinit var bomProductDialogAdapter: ReorderableAdapter<Product>

    lateinit var legalNoticesAdapter: BulletInfoAdapter

    lateinit var biocidesAdapter: BulletInfoAdapter

    lateinit var biocideThreatedAdapter: BulletInfoAdapter

    lateinit var relatedProductsCarouselAdapter: ListAdapter2

    /**
     * Pager page read in restoreState and reapplied by showImages. It is 0 rather than null
     * whenever any bundle was available, because getInt defaults to 0.
     */
    private var productAssetsPagerPage: Int? = null

    /**
     * Holds [scrollX, scrollY] of the outer scroll view, as written by onSaveInstanceState and
     * applied by prepareDetails.
     */
    private var scrollViewState: IntArray? = null

    lateinit var presenter: ProductDetailsView

    private var progressDialog: ProgressDialog? = null

    lateinit var relatedProductsSnapHelper: SnapHelper

    lateinit var searchHeaderAdapterDelegate: StatusView

    lateinit var basketSetter: ProgressView

    /**
     * True while the description area is collapsed. showProductInfo sets it, setErrorVisible
     * changes it, updateDescriptionLayout reads it, and toggleDetails passes it to the presenter.
     */
    private var detailsCollapsed = false

    /**
     * These gallery sizes are filled by updateDimensions just before the thumbnails receive their
     * assets.
     */
    private var contentWidth: Int = 0
    private var itemHeight: Int = 0
    private var itemSpacing: Int = 0
    private var itemPadding: Int = 0
    /**
     * This and smallSpacing are read in onCreateView, and getScrollOffset uses them to keep the
     * reviews section clear of the sticky header.
     */
    private var stickyHeaderHeight: Int = 0
    private var smallSpacing: Int = 0
    /**
     * Set from the arguments when the page was opened with the write-a-review flag; onViewCreated
     * consumes it once.
     */
    private var writeReviewRequested: Boolean = false

    override val layoutResId: Int
        get() = CoreR.layout.fragment_product

    /**
     * Clears the basket quantity focus before the base class finishes the screen.
     */
    override fun onFinish() {
        hideToolbar()
        super.onFinish()
    }

    private fun canResolveIntent(callIntent: Intent): Boolean {
        return intentResolver.canResolve(requireContext(), callIntent)
    }

    override fun getToolbarConfig(): ToolbarMode = ToolbarMode.TITLE

    /**
     * restoreState runs before the cached store is reported, so the saved positions are known
     * before the presenter can push any content.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        restoreState(savedInstanceState)

        cachedStoreId?.let { presenter.onStoreSelected(it) }
    }

    /**
     * The dimensions are read here, before the base class inflates the layout, so they are
     * available to any later callback.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        smallSpacing = resources.getDimensionPixelSize(CoreR.dimen.small_spacing)
        stickyHeaderHeight = resources.getDimensionPixelSize(CoreR.dimen.sticky_header_height)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The base setup runs inside binding?.run, so none of the wiring below happens if the binding
     * is unavailable.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            super.onViewCreated(view, savedInstanceState)
            resetFulfilment()
            setPromotionalTermsVisible(false)
            // The flag is cleared before the review screen opens, so a later view recreation in
            // the same instance does not open it again.
            if (writeReviewRequested) {
                writeReviewRequested = false
                openWriteReview()
            }

            fulfilmentInfo.setCallback(this@ProductDetailsFragment)

            // The store-prompt decision is taken from the presenter at bind time, and the trailing
            // lambda opens the availability dialog.
            frequentlyBoughtTogether.bind(this@ProductDetailsFragment, fbtListAdapter, presenter.shouldShowSelectStorePrompt()) { showCheckAvailability() }
            setUpRecyclerView(thumbnailSection.recyclerView, garroNorAdapter)
            setUpRecyclerView(stockSection.itemList, bomProductAdapter)
            bomProductAdapter.setListener(this@ProductDetailsFragment)
            carousel.setAdapter(relatedProductsCarouselAdapter)
            carousel.setSnapHelper(relatedProductsSnapHelper)

            // The reviews widget attaches to descriptionSection; its write-review action and the
            // image button both start the review screen with request code 100.
            productReviewsAdapter.bindView(descriptionSection)
            productReviewsAdapter.setWriteReviewListener { showErrorState() }

            addToBasketBanner.setCallback(this@ProductDetailsFragment)

            setUpStickyBasket()

            sellerInfo.onSellerNameClick = { presenter.openSellerPage(false) }

            searchHeaderAdapterDelegate.showStatus(query.orEmpty())

            presenter.loadRecommendations()

            weeeComplaint.weeeComplaintCallback = this@ProductDetailsFragment
            descriptionSection.imageButton.setOnClickListener { openWriteReview() }
            priceSection.root.setOnClickListener { share() }
            ratings.setOnClickListener { scrollToTop() }
            titleSection.actionButton.setOnClickListener { addToWishList() }

            dimensionsSection.innerLayout.setOnClickListener { submitReview() }

            shippingSection.footerText.setOnClickListener { toggleDetails() }

            safetySection.messageText.setOnClickListener { requestHomeDelivery() }
            stockSection.thumbnail.setOnClickListener { requestClickAndCollect() }
            availabilitySection.root.setOnClickListener { showMultiSkuDialog() }

            // Called last so that adapters, callbacks and touch listeners are all in place before
            // the presenter starts pushing product data into the view.
            presenter.bindProduct()
        }
    }

    /**
     * The list gets a vertical LinearLayoutManager, and nested scrolling is turned off, so the
     * list takes no part in nested scrolling inside the page's scroll view.
     */
    private fun setUpRecyclerView(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Decides which description blocks and footer show, based on which of the two info views has
     * content and on detailsCollapsed. When neither view has content, nothing changes.
     */
    private fun updateDescriptionLayout() {
        binding?.run {
            val shippingSectionBinding = shippingSection

            if (detailsCollapsed) {
                // While collapsed, the disappearing-change animation on featuresView is switched
                // off.
                shippingSectionBinding.featuresView.layoutTransition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
            }

            // With a primary description, the footer toggle appears if there are bullets or
            // secondary content. The details layout and divider show only when the area is
            // expanded.
            if (shippingSectionBinding.infoView.hasContent()) {
                observeTextViews(shippingSectionBinding.infoView)
                shippingSectionBinding.infoView.setCollapsed(detailsCollapsed)

                if (shippingSectionBinding.infoView.hasBullets()) {
                    shippingSectionBinding.footerLayout.isVisible = true
                }

                if (shippingSectionBinding.secondInfoView.hasContent()) {
                    shippingSectionBinding.footerLayout.isVisible = true
                    shippingSectionBinding.detailsLayout.isVisible = !detailsCollapsed
                    shippingSectionBinding.dividerView.isVisible = !detailsCollapsed
                }
            } else if (shippingSectionBinding.secondInfoView.hasContent()) {
                observeTextViews(shippingSectionBinding.secondInfoView)
                shippingSectionBinding.secondInfoView.setCollapsed(detailsCollapsed)
                shippingSectionBinding.detailsLayout.isVisible = true
            }
        }
    }

    /**
     * updateDimensions runs first because the thumbnails are sized from the fields it fills; an
     * image tap reports both the asset and its position to the presenter.
     */
    private fun setUpCarousel(productAssets: List<ProductAsset>) {
        binding?.run {
            updateDimensions()
            thumbnails.setProductAssets(productAssets, imageLoader, contentWidth, itemHeight, itemPadding, itemSpacing)
            thumbnails.setOnCarouselItemClickListener { productAsset, position ->
                presenter.onImageClicked(productAsset, position)
            }
        }
    }

    /**
     * The later assignments replace the first two. The final width is the screen width minus
     * gallery_margin (for example 1080 − 32 = 1048 px), and spacing and padding both take
     * gallery_margin.
     */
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
        binding?.addToBasket?.clearQuantityFocus()
    }

    /**
     * The presenter reloads product data before the base class handles the back press.
     */
    override fun onBackPressed() {
        presenter.loadProductData()
        super.onBackPressed()
    }

    override fun showBiocideTreated(bullets: List<String>) {
        binding?.bulletInfoFirst?.showItems(biocideThreatedAdapter, bullets, getString(R.string.biocide_threated_title))
    }

    override fun showSubtitle(storeName: String) {
        binding?.fulfilmentInfo?.setSelectedStoreTextView(storeName)
    }

    override fun showGarroNor(garroNor: List<GarroNorPagerItem>) {
        startActivity(activityIntentProvider.getFilterIntent(requireContext(), garroNor))
    }

    override fun hideRepairabilityIndex() {
        binding?.image?.isVisible = false
    }

    override fun onBrowsePaintColours() {
        presenter.onWebContentClicked(WebContentPath("/services/paint-mixing", false))
    }

    /**
     * The scroll is posted so it runs after the next layout pass, when the content is tall enough
     * to reach the saved offset.
     */
    override fun prepareDetails() {
        binding?.run {
            scrollViewState?.let {
                scrollView.post { scrollView.scrollTo(it[0], it[1]) }
            }
        }
    }

    override fun playVideo(videoUrl: String) {
        startActivity(activityIntentProvider.getOrderIntent(requireContext(), videoUrl))
    }

    /**
     * The saved scroll state is applied after setProducts, so the layout manager has items to
     * restore against; the field is not cleared, so each call reapplies it.
     */
    override fun showRelatedProducts(products: List<Product>) {
        binding?.run {
            carousel.setProducts(products)

            if (relatedProductsScrollState != null) {
                carousel.layoutManager.onRestoreInstanceState(relatedProductsScrollState)
            }
        }
    }

    /**
     * The selected variant in each group is the entry whose ean equals the current product's ean;
     * when several groups match, the last one wins the availability text. Example: groups {Colour:
     * [Red, Blue]} with the product being Blue shows "Colour" / Blue's value.
     */
    override fun showVariants(variants: Map<String, List<Variant>>) {
        binding?.run {
            for (value in variants.keys) {
                // The return leaves the whole method, not just this iteration, so later groups are
                // skipped.
                val list = variants[value] ?: return
                presenter.checkVariantsAvailability(list)
                val selectedVariantRow = list.firstOrNull { presenter.product.ean == it.ean }

                selectedVariantRow?.let {
                    with(availabilitySection) {
                        root.isVisible = true
                        titleText.text = selectedVariantRow.variantName
                        // A null variantValue hides the subtitle instead of showing an empty line.
                        if (selectedVariantRow.variantValue != null) {
                            subtitleText.isVisible = true
                            subtitleText.text = selectedVariantRow.variantValue
                        } else {
                            subtitleText.isVisible = false
                        }
                    }
                }

                root.isVisible = true
            }
        }
    }

    override fun showFulfilmentLoading() {
        binding?.fulfilmentInfo?.showHomeDeliveryOnly()
    }

    override fun showProductNotFound() {
        errorDispatcher.showError(getString(R.string.product_error))
    }

    override fun hideFrequentlyBoughtTogether() {
        binding?.frequentlyBoughtTogether?.isVisible = false
    }

    override fun hideSafetySection() {
        binding?.specificationsSection?.container?.isVisible = false
    }

    override fun showHeader() {
        binding?.fulfilmentInfo?.binding?.rootView2?.root?.isVisible = true
    }

    internal fun showCheckAvailability() {
        CheckAvailabilityDialog.show(parentFragmentManager, StoreSelectedFunction(presenter))
    }

    override fun onCheckPostcodeClicked() {
        presenter.onWebContentClicked(appConfig.deliveryAddress)
    }

    /**
     * The link text comes first, and the underline range covers the characters from 0 to its
     * length; tapping the text opens the check-availability dialog.
     */
    override fun disablePriceFilter() {
        binding?.run {
            val prefix = getString(R.string.check_price_in_store_link)
            val suffix = getString(R.string.check_price_in_store_text)
            textFour.setUnderlinedText(prefix, suffix, 0, prefix.length)

            textFive.isVisible = true
            textFour.isVisible = true

            textFour.setOnClickListener { showCheckAvailability() }
        }
    }

    /**
     * One ManualNameView is added per manual on each call, and a tap hands that manual's URL to
     * the presenter. The container is shown even for an empty list.
     */
    override fun showManuals(productManuals: List<Manual>) {
        binding?.run {
            for (manual in productManuals) {
                val manualView = ManualNameView(requireContext())
                manualView.setText(manual.friendlyName)
                manualView.setOnClickListener { presenter.onManualClicked(manual.url) }
                warrantySection.container.addView(manualView)
            }
            warrantySection.container.isVisible = true
        }
    }

    override fun hideFulfilmentMessage() {
        binding?.fulfilmentInfo?.showDefaultState()
    }

    fun addToWishList() {
        presenter.onAddToWishlistClicked()
    }

    override fun hideDivider() {
        binding?.fulfilmentInfo?.showClickCollectAvailability(getString(R.string.click_collect_unavailable), CoreR.color.availability_unavailable)
    }

    fun showLoadingState() {
        showLoading()
    }

    fun hideLoadingState() {
        hideLoading()
    }

    /**
     * A null URL hides the text and removes its click listener; otherwise the text is underlined
     * and a tap opens the sheet through onManualClicked.
     */
    private fun setProductSheet(productSheetUrl: String?) {
        binding?.textTwo?.run {
            if (productSheetUrl != null) {
                setUnderlined()

                setOnClickListener {
                    presenter.onManualClicked(productSheetUrl)
                }

                isVisible = true
            } else {
                setOnClickListener(null)

                isVisible = false
            }
        }
    }

    override fun showGenericError() {
        errorDispatcher.showError(getString(R.string.product_action_error))
    }

    override fun setCompareChecked(show: Boolean) {
        binding?.run {
            fulfilmentInfo.setPostcodeFulfilmentProgressVisibility(show)
        }
    }

    override fun setWeeeMessageVisible(isVisible: Boolean) {
        binding?.run {
            weeeComplaint.isVisible = isVisible
        }
    }

    override fun setNotifyMe(show: Boolean) {
        binding?.fulfilmentInfo?.setChangePostcodeTextVisibility(show)
    }

    override fun onPostcodeSubmitted(message: String) {
        startActivity(activityIntentProvider.getWebIntent(requireContext(), message))
    }

    override fun setQuantity(totalProductsQuantity: Int) {
        basketSetter.setProgress(totalProductsQuantity)
    }

    override fun setExpanded2(show: Boolean) {
        binding?.fulfilmentInfo?.setPostcodeFulfilmentVisibility(show)
    }

    override fun onFindLocalStoreClicked() {
        startActivity(activityIntentProvider.getStoreRequestIntent(requireContext(), StoreRequestType.CLICK_AND_COLLECT, presenter.product))
    }

    /**
     * Request code 150: the chosen store comes back in onActivityResult, which selects it and adds
     * the current quantity to the basket for it.
     */
    fun selectClickAndCollectStore() {
        startActivityForResult(activityIntentProvider.getStoreRequestIntent(requireContext(), StoreRequestType.CLICK_AND_COLLECT, presenter.product), 150)
    }

    override fun showCompare() {
        binding?.addToBasketBanner?.showConfirmation(getString(R.string.added_to_wish_list), AddToBasketBannerView.ConfirmationType.ADD_TO_WISH_LISTS)
    }

    override fun showFrequentlyBoughtTogether(model: FbtProductsUIModel) {
        binding?.run {
            frequentlyBoughtTogether.isVisible = true
            frequentlyBoughtTogether.setModel(model)
        }
    }

    override fun setMarketplaceProduct(isMarketplaceProduct: Boolean) {
        binding?.weeeComplaint?.setupView(isMarketplaceProduct)
    }

    /**
     * The description text and divider are visible only when appConfig.isReadOnly is true.
     */
    override fun showReviews(reviews: List<ProductReview>) {
        binding?.run {
            productReviewsAdapter.setReviews(reviews)
            descriptionText.setVisibleIf(appConfig.isReadOnly)
            divider.setVisibleIf(appConfig.isReadOnly)
        }
    }

    override fun showMessage(leadTime: String) {
        binding?.fulfilmentInfo?.setClickCollectHeaderTextView(leadTime)
    }

    override fun hideSellerInfo() {
        binding?.sellerInfo?.isVisible = false
    }

    override fun setRefreshing(state: Boolean) {
        presenter.isPostcodeUpdated = state
    }

    override fun setOrderOnlineEnabled(available: Boolean) {
        binding?.titleSection?.container?.isVisible = available
    }

    override fun onAmountCalculated(calculatedQuantity: String) {
        binding?.addToBasket?.setQuantityText(calculatedQuantity)
    }

    override fun hideQuantitySelector() {
        binding?.addToBasket?.setBrowsePaintColors(true)
    }

    override fun hideGallery() {
        binding?.fulfilmentInfo?.showPostcodeFulfilment()
    }

    override fun setOnline(state: Boolean) {
        presenter.isPostcodeAdded = state
    }

    override fun showSeller() {
        binding?.fulfilmentInfo?.showClickCollect()
    }

    override fun showPostcodeNetworkError() {
        binding?.fulfilmentInfo?.showPostcodeMessage(getString(R.string.postcode_unavailable_message))
    }

    /**
     * Any dialog already showing is dismissed first, so at most one progress dialog is held at a
     * time. It cannot be cancelled by the user, and its custom layout is set after show().
     */
    override fun showLoading() {
        progressDialog?.dismiss()

        val dialog = ProgressDialog(activity, CoreR.style.ProgressDialogTheme)
        dialog.setCancelable(false)
        dialog.show()
        dialog.setContentView(CoreR.layout.dialog_progress)
        progressDialog = dialog
    }

    override fun showSplash() {
        binding?.fulfilmentInfo?.hideFindAndPayMessage()
    }

    /**
     * Dismisses any open progress dialog before the view goes away.
     */
    override fun onDestroyView() {
        hideLoading()
        super.onDestroyView()
    }

    override fun showCount(message: String, availabilityColor: Int) {
        binding?.fulfilmentInfo?.showFindAndPayAvailability(message, availabilityColor)
    }

    override fun hideRating() {
        binding?.run {
            ratings.isVisible = false
            descriptionSection.root.isVisible = false
        }
    }

    override fun showReviewDetail(result: ProductReviewResult) {
        this.reviewResult = result
    }

    override fun setShareVisible(isVisible: Boolean) {
        binding?.priceSection?.container?.isVisible = isVisible
    }

    /**
     * Binds the product info section and calculators, then ends the loading state started by
     * showLoading.
     */
    override fun showProduct(product: Product) {
        binding?.run {
            productInfoAdapter.bindWithNavigator(requireView(), ProductInfoParameters.create(product), chevronNavigator)

            eratyCalculator.bindPriceUrl(appConfig.orderStatus, product.priceIncTax)

            calculator.updateProduct(product)

            hideLoading()
        }
    }

    /**
     * Request code 10: the gallery screen reports the index the user ended on, and
     * onActivityResult forwards it to onVariantScrolled.
     */
    override fun showAssets(productAssets: List<ProductAsset>, selectedProductAssetIndex: Int) {
        startActivityForResult(activityIntentProvider.getCategoryIntent(requireContext(), productAssets, selectedProductAssetIndex), 10)
    }

    override fun showAddedToBasket() {
        binding?.addToBasketBanner?.showMessage(getString(R.string.add_to_basket_banner_message))
    }

    override fun hideLoading() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun showInstallments() {
        binding?.fulfilmentInfo?.showPostcodeOnly()
    }

    override fun getReviewResult(): ProductReviewResult? {
        return this.reviewResult
    }

    override fun setExpressDelivery(hidden: Boolean) {
        binding?.fulfilmentInfo?.setPostcodeFulfilmentCheckPostcodeButtonHidden(hidden)
    }

    override fun showAverageRating(rating: ProductAverageRating) {
        productReviewsAdapter.setAverageRating(rating)
    }

    override fun hideRelatedProducts() {
        binding?.carousel?.isVisible = false
    }

    /**
     * Request code 200: the picker returns a wish list id and name, or result code 3, both handled
     * in onActivityResult.
     */
    override fun showWishlistPicker() {
        startActivityForResult(activityIntentProvider.getProductIntent(requireContext(), presenter.product), 200)
    }

    /**
     * The rate's fractional part is dropped by toInt, so a rate of 20.0 is formatted as 20 next to
     * the VAT label.
     */
    override fun showVat(productTax: ProductTax) {
        binding?.run {
            feeText.isVisible = true

            feeText.text = getString(R.string.product_vat_tax_format, getString(R.string.product_vat_label), productTax.rate.toInt())
        }
    }

    override fun onStoreSelected(postcode: String) {
        presenter.onPostcodeSubmitted(postcode)
    }

    override fun onStart2() {
        presenter.onDestroy()
        super.onStart2()
    }

    /**
     * The callback is attached only while the view is visible and is cleared when it is hidden, so
     * a hidden view holds no reference to this page.
     */
    override fun setReturnsInfoVisible(isVisible: Boolean) {
        binding?.run {
            returnsInformation.isVisible = isVisible

            if (isVisible) {
                returnsInformation.returnsInformationCallback = this@ProductDetailsFragment
            } else {
                returnsInformation.returnsInformationCallback = null
            }
        }
    }

    /**
     * Does nothing until showReviewDetail has stored a result.
     */
    fun submitReview() {
        val result = getReviewResult()
        if (result != null) {
            presenter.onSeeAllReviewsClicked(result)
        }
    }

    /**
     * Both fulfilment options are shown as unavailable in the same colour before the box returns
     * to its default state.
     */
    override fun showOffline() {
        binding?.run {
            val unavailableColor = CoreR.color.availability_unavailable
            fulfilmentInfo.showHomeDelivery(getString(R.string.home_delivery_unavailable), unavailableColor)
            fulfilmentInfo.showClickCollectAvailability(getString(R.string.click_collect_unavailable), unavailableColor)
            fulfilmentInfo.showDefaultState()
        }
    }

    override fun hideFulfilmentLoading() {
        binding?.fulfilmentInfo?.showDeliveryImage()
    }

    override fun showAirQuality(imageUrl: String) {
        binding?.specificationsSection?.iconImage?.run {
            isVisible = true

            loadImageSized(imageUrl, imageLoader)
        }
    }

    override fun hideAirQuality() {
        binding?.specificationsSection?.iconImage?.run {
            isVisible = false
            setImageBitmap(null)
        }
    }

    override fun showInvalidPostcode() {
        binding?.fulfilmentInfo?.showPostcodeMessage(getString(R.string.postcode_not_found_message))
    }

    override fun hideSpecs() {
        binding?.fulfilmentInfo?.showFindAndPay()
    }

    /**
     * Ignores indexes at or beyond the adapter's page count. The change is posted, so it applies
     * after pending layout.
     */
    override fun scrollToVariant(selectedIndex: Int) {
        binding?.pager?.run {
            if ((adapter?.count ?: 0) > selectedIndex) {
                post {
                    currentItem = selectedIndex
                }
            }
        }
    }

    /**
     * Only forwards the store name to the presenter; this page does not display it directly.
     */
    fun showPostcode(favouriteStoreName: String) {
        presenter.onFavouriteStoreNameLoaded(favouriteStoreName)
    }

    override fun showAddToBasketError() {
        errorDispatcher.showError(getString(R.string.store_selection_error))
    }

    override fun showPostcodeServerError() {
        binding?.fulfilmentInfo?.showPostcodeMessage(getString(R.string.postcode_error_message))
    }

    override fun showDeliveryOptions() {
        binding?.fulfilmentInfo?.showFindYourLocalStore()
    }

    fun hideDialog() {
        errorDispatcher.clearError()
    }

    fun showDialog() {
        productReviewsAdapter.hideAll()
    }

    /**
     * Records the new collapse state, swaps the footer label, and resizes featuresView. The footer
     * is disabled until the change completes, so a second tap cannot start another toggle mid-way.
     */
    override fun setErrorVisible(collapsed: Boolean) {
        binding?.run {
            this@ProductDetailsFragment.detailsCollapsed = collapsed

            val shippingSectionBinding = shippingSection
            val detailsLayout = shippingSectionBinding.featuresView

            shippingSectionBinding.footerText.setText(if (collapsed) R.string.show_more else R.string.show_less)

            val height = detailsLayout.height
            shippingSectionBinding.footerText.isEnabled = false
            // Collapse animates from the current height down to minHeight. Example: expanded at
            // 600 px after an expand that stored minHeight 200, it animates 600 → 200 and then
            // re-runs updateDescriptionLayout.
            if (collapsed) {
                detailsLayout.maxHeight = height
                ValueAnimator.ofInt(detailsLayout.maxHeight, detailsLayout.minHeight).apply {
                    // Each animation frame writes the current value into the layout height through
                    // applyAnimatedHeight.
                    addUpdateListener { animation: ValueAnimator -> applyAnimatedHeight(shippingSectionBinding, animation) }
                    interpolator = AccelerateInterpolator()
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) = Unit

                        override fun onAnimationRepeat(animator: Animator) = Unit

                        override fun onAnimationEnd(animator: Animator) {
                            updateDescriptionLayout()
                            shippingSectionBinding.footerText.isEnabled = true
                        }

                        override fun onAnimationCancel(animator: Animator) = Unit
                    })
                    start()
                }
            } else {
                // Expanding does not animate. The current (collapsed) height is saved as
                // minHeight, so the next collapse returns to it, and the height switches to
                // WRAP_CONTENT so the content sizes itself.
                detailsLayout.minHeight = height
                detailsLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                updateDescriptionLayout()
                shippingSectionBinding.footerText.isEnabled = true
            }
        }
    }

    /**
     * Passes the current collapse flag to the presenter; the page itself changes nothing here.
     */
    fun toggleDetails() {
        presenter.setWishlistState(detailsCollapsed)
    }

    override fun showHeading(postcode: String) {
        binding?.fulfilmentInfo?.setPostcode(postcode)
    }

    override fun hideInstallments() {
        binding?.fulfilmentInfo?.binding?.rootView2?.root?.isVisible = false
    }

    override fun showLegalNotices(bullets: List<String>) {
        binding?.bulletInfoThird?.showItems(legalNoticesAdapter, bullets, getString(R.string.legal_notices_title))
    }

    /**
     * Items are set before the dialog opens; the user's choice comes back through
     * onSelectionConfirmed.
     */
    override fun showBomProducts(bomProducts: List<Product>) {
        bomProductDialogAdapter.setItems(bomProducts)
        addBomChildDialog.show()
    }

    override fun onVariantConfirmed(selectedVariant: Variant) {
        presenter.onVariantSelected(selectedVariant.ean, selectedVariant.compositeProductId)
    }

    /**
     * The formatted number is used both for the visible bold, underlined text and for the dial
     * intent that onCallToOrder later starts.
     */
    override fun showContactCentreNumber(phoneNumber: String) {
        binding?.run {
            val formattedPhone = PhoneNumberFormatter.formatPhoneNumber(phoneNumber)

            addToBasket.setCallToOrder(true)
            textThree.isVisible = true
            textThree.text = buildPhoneNumberText(formattedPhone)

            pendingCallIntent = ExternalIntents.createDialIntent(formattedPhone)
        }
    }

    override fun hidePriceFilter() {
        binding?.run {
            textFive.isVisible = false
            textFour.isVisible = false
            textSix.isVisible = true
        }
    }

    override fun onBomProductClick(bomProduct: BomProduct) {
        presenter.onVariantSelected(bomProduct.ean, null)
    }

    fun showPromotionalTerms() {
        setPromotionalTermsVisible(true)
    }

    fun showErrorState() {
        startActivityForResult(activityIntentProvider.getReviewIntent(requireContext(), presenter.product.name, presenter.product.ean), 100)
    }

    fun showFinanceOffer() {
        binding?.descriptionSection?.imageButton?.isVisible = false
    }

    /**
     * The wish list case needs both values from a request 200 result and otherwise returns
     * silently. The basket case is passed to the hosting activity, which must implement the
     * listener or the cast throws.
     */
    override fun onConfirmed(confirmationType: AddToBasketBannerView.ConfirmationType) {
        when (confirmationType) {
            AddToBasketBannerView.ConfirmationType.ADD_TO_WISH_LISTS -> {
                val id = wishListId ?: return
                val name = wishListName ?: return
                presenter.onWishlistSelected(id, name)
            }
            AddToBasketBannerView.ConfirmationType.ADD_TO_BASKET -> (activity as AddToBasketBannerView.ConfirmationListener).onConfirmed(confirmationType)
            else -> Unit
        }
    }

    override fun showBiocides(bullets: List<String>) {
        binding?.bulletInfoSecond?.showItems(biocidesAdapter, bullets, getString(R.string.biocides_title))
    }

    override fun hideManuals() {
        binding?.warrantySection?.container?.isVisible = false
    }

    override fun hideReviewsLoading() {
        productReviewsAdapter.showReviewsList()
    }

    override fun showReviewsLoading() {
        productReviewsAdapter.showEmptyState()
    }

    override fun dismissQuantityPicker() {
        binding?.addToBasket?.clearQuantityFocus()
    }

    override fun onProductsSelected(products: List<Product>) {
        presenter.addFrequentlyBoughtTogetherToBasket(products)
    }

    /**
     * Reloads the product and switches the page back from the error state to its content.
     */
    override fun onErrorAction() {
        presenter.loadProductData()
        showContent2()
    }

    override fun onUrlClick(url: String) {
        presenter.onLinkClicked(url)
    }

    /**
     * The carousel's current items are cast to a product list and passed with the chosen product,
     * and the click is then reported with the search query.
     */
    override fun showSavings(product: Product) {
        presenter.onRelatedProductSelected(product, relatedProductsCarouselAdapter.getItems() as List<Product>)
        presenter.onRelatedProductClicked(query.orEmpty(), product)
    }

    fun onFbtProductClick(product: Product) {
        presenter.onFbtProductClicked(query.orEmpty(), product)
        presenter.onRelatedProductClicked(query.orEmpty(), product)
    }

    override fun onChangePostcodeClicked() {
        presenter.onChangePostcodeClicked()
    }

    /**
     * Each call registers a new global layout listener on both text views of the given info view.
     */
    private fun observeTextViews(productInfoView: ProductInfoView) {
        productInfoView.bodyTextView.addGlobalLayoutListener()

        productInfoView.bulletsTextView.addGlobalLayoutListener()
    }

    override fun showMinimumAge(minimumAge: Int) {
        binding?.run {
            specificationsSection.relativeLayout.isVisible = true
            specificationsSection.labelText.text = minimumAge.toString()
        }
    }

    /**
     * Each view is inserted at index 0, so the codes end up before the existing children and in
     * reverse order: [A, B, C] shows as C, B, A.
     */
    override fun showComplianceCodes(complianceCodes: List<SafetyCompliance>) {
        binding?.run {
            for (compliance in complianceCodes) {
                val complianceView = SafetyComplianceView(requireContext())
                complianceView.setContent(compliance)
                specificationsSection.flexbox.addView(complianceView, 0)
            }
        }
    }

    override fun showAllReviewsButton() {
        binding?.dimensionsSection?.sectionLayout?.isVisible = true
    }

    override fun showRepairabilityIndex(imageUrl: String) {
        binding?.image?.loadImageSized(imageUrl, imageLoader)
    }

    override fun hideVariants() {
        binding?.availabilitySection?.root?.isVisible = false
    }

    override fun setPostcodeSummaryVisible(show: Boolean) {
        binding?.run {
            fulfilmentInfo.setHomeDeliveryViewVisibility(show)
        }
    }

    override fun hideCompare() {
        binding?.addToBasketBanner?.dismiss()
    }

    /**
     * The carousel is built only for a non-empty asset list. The restored pager page is posted
     * regardless, so it applies after layout.
     */
    override fun showImages(productAssets: List<ProductAsset>?) {
        binding?.run {
            if (productAssets.isNotNullOrEmpty()) {
                setUpCarousel(productAssets!!)
            }

            productAssetsPagerPage?.let {
                pager.post { pager.currentItem = it }
            }
        }
    }

    override fun hidePostcodeError() {
        binding?.fulfilmentInfo?.resetPostcodeFulfilment()
    }

    override fun showProductsError() {
        errorDispatcher.showError(getString(R.string.product_error) + " " + getString(R.string.product_error_details))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        locationPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun hideFulfilmentSection() {
        binding?.fulfilmentInfo?.isVisible = false
    }

    /**
     * Restores the sticky-basket touch handling that onCalculatorOpened replaced.
     */
    override fun onCalculatorClosed() {
        binding?.run {
            frame.setOnTouchListener(StickyBasketTouchListener(addToBasket, this@ProductDetailsFragment))
        }
    }

    /**
     * Request code 230: the system dialog's answer is handled in onActivityResult. If the intent
     * cannot be sent, the presenter is told at once that location settings were declined.
     */
    override fun resolveApiError(e: ResolvableApiException) {
        try {
            startIntentSenderForResult(e.resolution.intentSender, 230, null, 0, 0, 0, null)
        } catch (sendEx: IntentSender.SendIntentException) {
            presenter.onLocationSettingsDeclined()
        }
    }

    override fun setSelectStorePromptVisible(isVisible: Boolean) {
        binding?.frequentlyBoughtTogether?.setNoStoreDescriptionVisible(isVisible)
    }

    override fun setAddToBasketVisible(available: Boolean) {
        binding?.addToBasket?.isVisible = available
    }

    override fun showSafetySection() {
        binding?.specificationsSection?.container?.isVisible = true
    }

    override fun onClickCollectTextClicked(message: String) {
        startActivity(activityIntentProvider.getWebIntent(requireContext(), message))
    }

    override fun onAddToBasket(productQuantityToAdd: Int) {
        presenter.onAddToBasketClicked(productQuantityToAdd)
    }

    override fun onSelectionConfirmed(bomProducts: ArrayList<Product>) {
        presenter.addBomProductsToBasket(bomProducts)
    }

    override fun showNetworkError() {
        errorDispatcher.showError(getString(R.string.stock_check_error))
    }

    /**
     * The stock overlay appears only when its content layout is already visible and delivery is
     * available. Content visible and delivery false hides it; content hidden keeps it hidden.
     */
    override fun setDeliveryAvailable(deliveryAvailable: Boolean) {
        binding?.run {
            addToBasket.setInteractionEnabled(deliveryAvailable)

            stockSection.overlayLayout.isVisible = stockSection.contentLayout.isVisible && deliveryAvailable
        }
    }

    /**
     * Does nothing if no contact number was shown yet or no installed app can resolve the dial
     * intent.
     */
    override fun onCallToOrder() {
        val callIntent = pendingCallIntent ?: return
        if (canResolveIntent(callIntent)) {
            startActivity(callIntent)
        }
    }

    /**
     * Fills the description, feature, spec and BOM sections from the product, then forces the
     * collapsed state before laying out the description.
     */
    override fun showProductInfo(product: Product) {
        binding?.run {
            productInfoAdapter.bindWithNavigator(requireView(), ProductInfoParameters.create(product), chevronNavigator)

            setProductSheet(product.energyRatingProductSheetUrl)
            shippingSection.infoView.setContent(product.description, product.infoBullets)
            shippingSection.secondInfoView.setContent(product.featureSummary, product.features)

            // The spec list copies the product's specs and always appends an EAN row last, so a
            // product with null specs still shows one row.
            val garroNor = mutableListOf<ProductTechSpec>()
            product.technicalSpecifications?.let {
                garroNor.addAll(it)
            }
            garroNor.add(ProductTechSpec(getString(R.string.tech_spec_ean), product.ean))
            garroNorAdapter.setItems(garroNor)

            // The stock and safety sections are shown or hidden together, depending on whether the
            // product has BOM products.
            if (!product.bomProducts.isNullOrEmpty()) {
                stockSection.root.isVisible = true

                product.bomProducts?.let {
                    bomProductAdapter.setItems(it)
                }
                safetySection.root.isVisible = true
            } else {
                stockSection.root.isVisible = false
                safetySection.root.isVisible = false
            }

            // Set before updateDescriptionLayout so a newly bound product always starts with its
            // description collapsed.
            detailsCollapsed = true

            updateDescriptionLayout()

            eratyCalculator.bindPriceUrl(appConfig.orderStatus, product.priceIncTax)
        }
    }

    override fun showTimer(availabilityMessage: String, availabilityColor: Int) {
        binding?.fulfilmentInfo?.showClickCollectAvailability(availabilityMessage, availabilityColor)
    }

    override fun showSeller(sellerName: String, isMarketplaceProduct: Boolean) {
        binding?.sellerInfo?.setSellerInfo(sellerName, isMarketplaceProduct)
    }

    private fun resetFulfilment() {
        binding?.run {
            if (fulfilmentInfo != null) {
                fulfilmentInfo.setPostcodePattern(presenter.getPostcodePattern())
            }
        }
    }

    /**
     * Each request code matches a launch above: 10 gallery, 70 wish list, 100 review, 150 store
     * pick, 200 wish list picker, 230 location settings. Results arriving while no binding exists
     * are dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        binding?.run {
            super.onActivityResult(requestCode, resultCode, data)

            when (requestCode) {
                10 -> if (resultCode == Activity.RESULT_OK) {
                    // If the extra is missing, getIntExtra yields -1 and that value is passed to
                    // the presenter; only a null intent skips the call.
                    val selectedIndex = data?.getIntExtra("INTENT_EXTRA_SELECTED_PRODUCT_INDEX", -1)

                    if (selectedIndex != null) {
                        presenter.onVariantScrolled(selectedIndex)
                    }
                }
                70 -> if (resultCode == Activity.RESULT_OK) {
                    presenter.onAddToWishlistClicked()
                }
                100 -> {
                    val shouldRequestAppRating = data?.getBooleanExtra("INTENT_EXTRA_SHOULD_REQUEST_APP_RATING", false)

                    // The rating prompt is shown only for a successful result whose extra is
                    // explicitly true.
                    if (resultCode == Activity.RESULT_OK && data != null && shouldRequestAppRating == true) {
                        appRatingRequester.onShown()
                    }
                }
                150 -> if (resultCode == Activity.RESULT_OK) {
                    val store = data?.getParcelableExtra<Store>("INTENT_EXTRA_STORE")

                    // The quantity is read from the basket bar at the moment the store comes back,
                    // not at the moment the store picker was opened.
                    val quantity = addToBasket.quantity

                    if (store != null) {
                        presenter.onStoreSelected(store.id)
                        presenter.onAddToBasketForStore(quantity, store.id)
                    }
                }
                200 -> {
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        wishListId = data.getStringExtra("INTENT_WISH_LIST_ID")
                        wishListName = data.getStringExtra("INTENT_WISH_LIST_NAME")
                        presenter.onCompareClicked()
                    } else if (resultCode == 3) {
                        presenter.onCompareClosed()
                    }
                }
                230 -> {
                    // Results other than OK and CANCELED are ignored.
                    if (resultCode == Activity.RESULT_OK) {
                        presenter.onPermissionPreviouslyGranted()
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        presenter.onLocationSettingsDeclined()
                    }
                }
            }
        }
    }

    /**
     * These keys must match the ones restoreState reads. Nothing is written when the binding is
     * absent.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        binding?.run {
            super.onSaveInstanceState(bundle)
            bundle.putParcelable("INTENT_EXTRA_SCROLL_STATE_RELATED_PRODUCTS", carousel.layoutManager.onSaveInstanceState())
            bundle.putInt("INTENT_EXTRA_PRODUCT_ASSETS_GALLERY_VIEW_PAGER_PAGE_STATE", pager.currentItem)
            bundle.putIntArray("INTENT_EXTRA_SCROLL_VIEW_STATE", intArrayOf(scrollView.scrollX, scrollView.scrollY))
        }
    }

    fun requestHomeDelivery() {
        presenter.loadBomProducts(true)
    }

    fun requestClickAndCollect() {
        presenter.loadBomProducts(false)
    }

    /**
     * Forwards the stock count and aisle to the fulfilment box's find-and-pay display.
     */
    override fun setProgress(stockQuantity: Int, aisleNumber: Int) {
        binding?.fulfilmentInfo?.showFindAndPayStock(stockQuantity, aisleNumber)
    }

    override fun onQuantityChanged(newQuantityText: String) {
        binding?.addToBasket?.setQuantityText(newQuantityText)
    }

    /**
     * The video section is revealed, and tapping its icon hands the asset's URL to the presenter.
     */
    override fun showVideo(videoAsset: ProductAsset) {
        binding?.run {
            ratingsSection.root.isVisible = true
            ratingsSection.icon.setOnClickListener { presenter.onVideoClicked(videoAsset.url) }
        }
    }

    override fun setHomeDeliveryAvailability(availabilityMessage: String, availabilityColor: Int, homeDeliveryMessage: String?) {
        binding?.fulfilmentInfo?.showHomeDelivery(availabilityMessage, availabilityColor, homeDeliveryMessage)
    }

    /**
     * Enabling CHANGING lets the content layout animate size changes when the calculator expands
     * or collapses.
     */
    override fun showCoverageCalculator(product: Product) {
        binding?.run {
            calculator.bind(appConfig, this@ProductDetailsFragment, product)
            contentLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }
    }

    override fun showPromotion(promotionMessage: String) {
        binding?.promotion?.promotionView?.showPromotion(promotionMessage)
    }

    /**
     * Delivery starts as unavailable until the presenter reports otherwise. The scroll view and
     * frame touch listeners drive the sticky basket bar.
     */
    private fun setUpStickyBasket() {
        binding?.run {
            setDeliveryAvailable(false)
            addToBasket.callback = this@ProductDetailsFragment
            scrollView.setOnTouchListener(StickyAddToBasketTouchListener(addToBasket))
            frame.setOnTouchListener(StickyBasketTouchListener(addToBasket, this@ProductDetailsFragment))
        }
    }

    fun openWriteReview() {
        showErrorState()
    }

    /**
     * The share text is the formatted price message, a space and the product's share URL; the EAN
     * is passed along with it.
     */
    override fun share() {
        val title = getString(R.string.share_title)
        val product = presenter.product
        val text = getString(R.string.share_message_format, CurrencyFormatter.format2(product.currencyCode, product.priceIncTax)) + " " + product.shareUrl
        shareProductChooser.shareProduct(requireContext(), title, text, product.ean)
    }

    /**
     * Saved state wins over the arguments, so the arguments' values count only on first creation.
     * With neither bundle present, nothing is restored.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        val bundle = savedInstanceState ?: (arguments ?: return)

        relatedProductsScrollState = bundle.getParcelable("INTENT_EXTRA_SCROLL_STATE_RELATED_PRODUCTS")

        productAssetsPagerPage = bundle.getInt("INTENT_EXTRA_PRODUCT_ASSETS_GALLERY_VIEW_PAGER_PAGE_STATE")

        scrollViewState = bundle.getIntArray("INTENT_EXTRA_SCROLL_VIEW_STATE")

        writeReviewRequested = bundle.getBoolean("INTENT_EXTRA_WRITE_A_REVIEW")
    }

    override fun onProductSelected(product: Product) {
        presenter.onFbtProductClicked(query ?: "", product)
    }

    // Distance from the current scroll position to the reviews section, below the sticky header
    private fun getScrollOffset(currentY: Int): Int {
        val spacing = smallSpacing
        val reviewsView = binding?.descriptionSection?.root ?: return 0
        // Example: top 2000, header 150, spacing 16 (taken three times, 48) and currentY 500 give
        // 2000 − 150 − 48 − 500 = 1302 px to scroll down.
        return reviewsView.top - stickyHeaderHeight - spacing - spacing - spacing - currentY
    }

    /**
     * Smooth-scrolls by the offset from getScrollOffset, so the reviews section settles just below
     * the sticky header; with no binding nothing happens.
     */
    fun scrollToTop() {
        binding?.run {
            scrollView.smoothScrollBy(0, getScrollOffset(scrollView.scrollY))
        }
    }

    /**
     * The current product's EAN is passed with its variants, and this page is registered as the
     * dialog's close listener.
     */
    private fun showMultiSkuDialog() {
        multiSkuDialog
            .setVariants(presenter.product.variants, presenter.product.ean)
            .setOnCloseListener(this)
            .show()
    }

    /**
     * The layout params are reassigned rather than only mutated, so the view requests a new layout
     * for the new height.
     */
    private fun applyAnimatedHeight(binding: ProductInfoBinding, animation: ValueAnimator) {
        val targetHeight = animation.animatedValue as Int
        val params = binding.featuresView.layoutParams
        params.height = targetHeight
        binding.featuresView.layoutParams = params
    }

    /**
     * The listener is attached only while a binding exists, and it receives the text view, this
     * page and the binding.
     */
    private fun TextView.addGlobalLayoutListener() {
        binding?.let { viewHolder ->
            viewTreeObserver.addOnGlobalLayoutListener(EllipsisLayoutListener(this, this@ProductDetailsFragment, viewHolder))
        }
    }

    /**
     * The number's position is found in the formatted message. If it is not there, indexOf gives
     * -1, setSpan throws, and the message is logged and returned without styling.
     */
    private fun buildPhoneNumberText(phoneNumber: String): SpannableStringBuilder {
        val productSearch = String.format(Locale.getDefault(), getString(R.string.call_to_order_message), phoneNumber)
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

    override fun onCalculatorOpened() {
        binding?.run {
            frame.setOnTouchListener(CalculatorClearTouchListener(calculator.currentEditText))
        }
    }

    override fun onClickCollectRestrictionsClicked() {
        presenter.onWebContentClicked(appConfig.primaryAddress)
    }

    /**
     * When hidden, the click listener is removed as well, so the hidden terms row cannot open the
     * billing web content.
     */
    private fun setPromotionalTermsVisible(isDisplayed: Boolean) {
        binding?.apply {
            groupFirst.isVisible = isDisplayed
            if (isDisplayed) {
                deliverySection.root.setOnClickListener {
                    presenter.onWebContentClicked(appConfig.billingAddress)
                }
            } else {
                deliverySection.root.setOnClickListener(null)
            }
        }
    }

    // The presenter's calls that the page had no method for.

    /** A variant loaded by the presenter opens as its own product page. */
    override fun openProduct(product: Product) = presenter.onRelatedProductClicked(query.orEmpty(), product)

    /**
     * Enables or disables the whole fulfilment box as one view.
     */
    override fun setFulfilmentEnabled(enabled: Boolean) {
        binding?.fulfilmentInfo?.isEnabled = enabled
    }

    override fun setAddToBasketEnabled(enabled: Boolean) {
        binding?.addToBasket?.setInteractionEnabled(enabled)
    }

    override fun resetQuantity() {
        binding?.addToBasket?.resetQuantity()
    }

    /** The sticky add-to-basket view keeps no busy state; the progress dialog is the page's. */
    override fun resetAddToBasketButton() = Unit

    /** setQuantity has already handed the new count to the basket badge. */
    override fun refreshBasketBadge() = Unit

    /**
     * Closing goes through the activity's back handling rather than finishing the activity
     * directly.
     */
    override fun close() {
        activity?.onBackPressed()
    }

    override fun hideRegionInfo() {
        binding?.ecoTaxes?.isVisible = false
    }

    /** The product info binder shows the local-pricing line itself (ProductInfoBinder). */
    override fun showLocalPricingMessage() = Unit

    override fun showLocalPricingStorePrompt() = Unit

    companion object {
        /**
         * These keys must match those read by the lazy properties and by restoreState.
         * INTENT_EXTRA_WRITE_A_REVIEW opens the review screen once on first view creation.
         */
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
