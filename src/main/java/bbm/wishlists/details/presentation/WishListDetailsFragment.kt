/*
 * Displays the contents of one wish list and turns the view model's state into screen updates,
 * while forwarding user actions back to the view model or to the navigator. After the view is
 * created, a state collector, the list adapter, the button listeners, the banner callback and the
 * empty-state texts are set up. Each emitted WishlistDetailsState is applied in one pass: loading
 * indicator, then error, then success messages, then list content. Error and success banners call
 * the view model's dismissal methods straight after being shown. The adapter's callbacks route
 * per-item clicks, deletes, links and quantity edits through this fragment.
 */
package bbm.wishlists.details.presentation

import javax.inject.Provider as Provider2
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import bbm.browse.view.AddToBasketBannerView
import bbm.browse.view.ProgressView
import bbm.browse.view.ToolbarView
import bbm.wishlists.databinding.FragmentWishListDetailsBinding
import bbm.wishlists.details.adapter.WishlistDetailsAdapter
import app.wishlist.model.AddToBasketOrigin
import app.wishlist.model.WishlistDetails
import app.wishlist.model.WishlistDetailsItem
import app.wishlist.model.WishlistDetailsState
import app.wishlist.model.WishlistError
import com.velnerix.bbm.app.base.ToolbarPage
import com.velnerix.bbm.app.base.ext.repeatOn
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.base.withArguments
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.utils.PriceFormatter
import com.velnerix.bbm.app.view.BasketItemQuantityEditText
import com.velnerix.bbm.extension.setOnOutsideTouchListener
import app.config2.AccountSettings
import app.di3.WishlistViewModelFactory
import com.velnerix.bbm.app.net.image.ImageLoader
import kotlinx.coroutines.flow.collectLatest
import layouts.LayoutIds
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import connection.ClickTracer
import app.webview.content.WebContentPath
import java.util.Locale
import javax.inject.Inject

/**
 * Besides being a toolbar page, the fragment listens to the add-to-basket banner so a confirmation
 * tap can open the basket.
 */
class WishListDetailsFragment : ToolbarPage(LayoutIds.WISHLIST_DETAILS),
    AddToBasketBannerView.ConfirmationListener {

    /**
     * Read through safe calls everywhere, so view updates are skipped whenever the binding yields
     * null.
     */
    internal val binding by viewBinding(FragmentWishListDetailsBinding::bind)
    @Inject lateinit var viewModelFactory: WishlistViewModelFactory
    @Inject lateinit var navigator: FragmentNavigationHandler
    @Inject lateinit var basketSetter: ProgressView
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var pricePrefixSuffixResolver: PriceFormatter
    @Inject lateinit var searchHeaderAdapterCallback: ToolbarView.ToolbarListener
    @Inject lateinit var alertBuilderProvider: Provider2<AlertDialog.Builder>
    @Inject lateinit var appConfig: AccountSettings

    /**
     * Holds the quantity field being edited, so a touch on the footer can clear its focus; it is
     * null when no edit is in progress.
     */
    private var focusedEditText: BasketItemQuantityEditText? = null
    /**
     * Assigned in setupRecyclerView; renderContent and onAddAllToBasketClicked both depend on that
     * assignment having happened.
     */
    private lateinit var detailsAdapter: WishlistDetailsAdapter

    /**
     * Built by the injected factory, so viewModelFactory must be injected before this property is
     * first read.
     */
    private val viewModel: WishlistDetailsViewModel by viewModels { viewModelFactory }

    /**
     * Only the name argument is read here; a missing or non-string value gives an empty title and
     * an empty name in the delete dialog.
     */
    private val wishListName by lazy {
        arguments?.get("INTENT_WISH_LIST_NAME") as? String ?: ""
    }

    companion object {
        /**
         * Both values travel as fragment arguments under fixed keys, so they survive the fragment
         * being recreated.
         */
        fun newInstance(wishListId: String, wishListName: String) =
            WishListDetailsFragment().withArguments(
                "INTENT_WISH_LIST_ID" to wishListId,
                "INTENT_WISH_LIST_NAME" to wishListName
            )
    }

    override fun getTitle() = wishListName

    /**
     * The collector starts before the adapter exists, but it only runs while the lifecycle is at
     * least STARTED.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeUiState()
        setupRecyclerView()
        setupClickListeners()
        setBannerCallback()
        setEmptyState()
    }

    private fun observeUiState() {
        // collectLatest drops handling of an older state if a newer one arrives while it is still
        // being processed.
        repeatOn(Lifecycle.State.STARTED) {
            viewModel.stateFlow.collectLatest { handleContentState(it) }
        }
    }

    private fun setupRecyclerView() {
        detailsAdapter = createAdapter()
        binding?.wishListProductsRecyclerView?.adapter = detailsAdapter
    }

    private fun createAdapter() =
        WishlistDetailsAdapter(
            imageLoader = imageLoader,
            pricePrefixSuffixResolver = pricePrefixSuffixResolver,
            appConfig = appConfig,
            onProductClick = ::onWishListProductItemClicked,
            onAddToBasketClick = ::onAddToBasketClicked,
            onDeleteItemClick = ::onDeleteClicked,
            onOpenPdf = ::onOpenPdfClicked,
            onExternalLink = ::onExternalLinkClicked,
            onInternalLink = ::onInternalLinkClicked,
            onItemQuantityChanged = ::onItemQuantityChanged,
            onItemQuantityCleared = ::onItemQuantityCleared,
            onQuantityEditStarted = ::onItemQuantityEditStarted,
            onQuantityEditFinished = ::onItemQuantityEditFinished
        )

    private fun setupClickListeners() {
        binding?.run {
            // Clicks are reported to the tracer around the actual handling
            summaryBlock.addAllButton.setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    onAddAllToBasketClicked(it)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            emptyState.actionButton.setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    onContinueShoppingClick(it)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }
    }

    private fun setBannerCallback() {
        binding?.addToBasketBanner?.setCallback(this)
    }

    /**
     * The empty-state texts are fixed strings; updateEmptyVisibility only toggles whether that
     * block is shown.
     */
    private fun setEmptyState() {
        binding?.run {
            emptyState.run {
                messageText.text = getString(bbm.wishlists.R.string.wish_list_empty_message)
                titleText.text = getString(bbm.wishlists.R.string.wish_list_empty_title)
            }
        }
    }

    /**
     * The fields are independent, so a single state can show loading, an error, a success message
     * and new content at the same time.
     */
    private fun handleContentState(state: WishlistDetailsState) {
        setLoading(state.isLoading)
        state.error?.let { handleError(it) }
        state.successMessage?.let { showBasketMessage(it) }
        state.successMessageWithRecommendations?.let { onBasketNotice(it) }
        state.data?.let { renderContent(it) }
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) showLoading() else hideLoading()
    }

    /** The counterpart of StatefulFragment.hideLoading: the shared loader over the page. */
    private fun showLoading() {
        containerBinding.baseLoaderView.visibility = View.VISIBLE
    }

    /**
     * Unspecified errors show nothing on this page and send the user home instead.
     */
    private fun handleError(error: WishlistError) {
        when (error) {
            is WishlistError.AddToBasketError -> handleAddToBasketError(error)
            is WishlistError.RetryErrors, is WishlistError.ObjectErrors -> showErrorFromState(
                error
            )
            is WishlistError.UnspecifiedError -> navigateHome()
        }
    }

    private fun handleAddToBasketError(error: WishlistError.AddToBasketError) {
        when (error) {
            is WishlistError.AddToBasketError.SomeItemsNotAdded -> showBasketError(error)
            is WishlistError.AddToBasketError.GenericError -> showProductTypeError(error.type)
        }
    }

    /**
     * Only the four listed object and retry errors map to a message; any other subtype falls to
     * null, and nothing is shown.
     */
    private fun showErrorFromState(error: WishlistError) {
        val errorResource = when (error) {
            is WishlistError.ObjectErrors.FirstObjectError -> bbm.wishlists.R.string.first_object_error
            is WishlistError.ObjectErrors.SecondObjectError -> bbm.wishlists.R.string.second_object_error
            is WishlistError.RetryErrors.FirstRetryError -> bbm.wishlists.R.string.first_retry_error
            is WishlistError.RetryErrors.SecondRetryError -> bbm.wishlists.R.string.second_retry_error
            else -> null
        }
        errorResource?.let { showErrorResource(it) }
    }

    /**
     * The error is marked dismissed right after the banner is shown, so later states do not show
     * it again.
     */
    private fun showErrorResource(errorResId: Int) {
        binding?.errorBanner?.showResource(errorResId)

        viewModel.onErrorDismissed()
    }

    /**
     * Content is pushed to the adapter before the totals and the visibility switches, and the
     * loaded content is then shown.
     */
    private fun renderContent(data: WishlistDetails) {
        detailsAdapter.submitList(data.wishlistItems)
        setTotal(data.totalValue)
        updateEmptyVisibility(data.empty)
        showContent2()
    }

    private fun setTotal(total: String) {
        binding?.summaryBlock?.totalText?.text = total
    }

    /**
     * The empty block and the list with its add-all bar are mutually exclusive: an empty list
     * hides both the bar and the list.
     */
    private fun updateEmptyVisibility(isEmpty: Boolean) {
        binding?.run {
            emptyState.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
            addAllToBasketContainer.visibility = if (!isEmpty) View.VISIBLE else View.GONE
            wishListProductsRecyclerView.visibility = if (!isEmpty) View.VISIBLE else View.GONE
        }
    }

    /**
     * The basket progress is updated first; then a quantityAdded of 1 picks the singular string
     * and any other count the plural string.
     */
    private fun showBasketMessage(message: WishlistDetailsState.SuccessMessage) {
        basketSetter.setProgress(message.basketQuantity)
        val res =
            if (message.quantityAdded == 1) bbm.wishlists.R.string.item_added_to_basket else bbm.wishlists.R.string.items_added_to_basket
        showAddedMessage(message, res)
    }

    private fun onBasketNotice(message: WishlistDetailsState.SuccessMessageWithRecommendations) {
        basketSetter.setProgress(message.basketQuantity)
    }

    /**
     * When the dialog closes, the view model reloads only if the store has changed.
     */
    override fun onDismiss2() {
        super.onDismiss2()
        viewModel.reloadIfStoreChanged()
    }

    private fun onAddToBasketClicked(item: WishlistDetailsItem) {
        viewModel.addItemsToBasket(listOf(item))
    }

    private fun showProductTypeError(type: AddToBasketOrigin) {
        val errorRes = when (type) {
            AddToBasketOrigin.SINGLE_PRODUCT -> bbm.wishlists.R.string.single_product_add_to_basket_error
            AddToBasketOrigin.MULTI_PRODUCT -> bbm.wishlists.R.string.multi_product_add_to_basket_error
        }
        showErrorResource(errorRes)
    }

    private fun onDeleteClicked(item: WishlistDetailsItem) {
        showDeleteConfirmation(item)
    }

    private fun onOpenPdfClicked(url: String) {
        navigator.navigate(Destination.PDF(url))
    }

    private fun onItemQuantityCleared(item: WishlistDetailsItem) {
        showDeleteConfirmation(item)
    }

    /**
     * Each change is passed on with the item id; a cleared field takes the delete-confirmation
     * path instead.
     */
    private fun onItemQuantityChanged(itemId: String, quantity: Int) {
        viewModel.updateItemQuantity(itemId, quantity)
    }

    /**
     * Ending an edit clears the tracked field and shows the add-all bar again, undoing
     * onItemQuantityEditStarted.
     */
    private fun onItemQuantityEditFinished() {
        setFocusedEditText(null)
        binding?.addAllToBasketContainer?.visibility = View.VISIBLE
    }

    /**
     * The add-all bar is hidden during an edit, and the field is recorded so a footer touch can
     * end the edit.
     */
    private fun onItemQuantityEditStarted(editText: BasketItemQuantityEditText) {
        setFocusedEditText(editText)
        binding?.addAllToBasketContainer?.visibility = View.GONE
    }

    private fun onExternalLinkClicked(url: String) {
        if (URLUtil.isValidUrl(url)) {
            navigateToLink(url)
        } else {
            openExternalUrl(url)
        }
    }

    /**
     * Internal links open as web content built from the URL alone.
     */
    private fun onInternalLinkClicked(url: String) {
        navigator.navigate(Destination.ContentDestination.WithWebPath(
            WebContentPath(url)
        ))
    }

    private fun onContinueShoppingClick(v: View) {
        searchHeaderAdapterCallback.onBack()
    }

    /**
     * The tapped product is passed whole to the product details destination.
     */
    private fun onWishListProductItemClicked(product: Product) {
        navigator.navigate(Destination.ProductDetailsPage(product = product))
    }

    /**
     * A fresh builder is taken from the provider for each dialog, and the message is formatted in
     * the default locale with the wish list name filled in.
     */
    private fun showDeleteConfirmation(item: WishlistDetailsItem) {
        alertBuilderProvider.get()
            .setTitle(bbm.wishlists.R.string.delete_item_title)
            .setMessage(
                String.format(
                    Locale.getDefault(),
                    getString(bbm.wishlists.R.string.delete_item_message),
                    wishListName
                )
            )
            .setPositiveButton(bbm.wishlists.R.string.delete_item_confirm) { _, _ ->
                onDeleteConfirmed(item)
            }
            .setNegativeButton(bbm.wishlists.R.string.delete_item_cancel, null)
            .show()
    }

    private fun onDeleteConfirmed(item: WishlistDetailsItem) {
        viewModel.addItemToBasket(item)
    }

    /**
     * With quantityAdded 3, the banner text is "3 " followed by the plural string; the success is
     * then marked dismissed so it is not shown again.
     */
    private fun showAddedMessage(message: WishlistDetailsState.SuccessMessage, res: Int) {
        binding?.addToBasketBanner?.showConfirmation(
            "${message.quantityAdded} ${getString(res)}",
            AddToBasketBannerView.ConfirmationType.ADD_TO_BASKET
        )
        viewModel.onSuccessDismissed()
    }

    /**
     * A retry reloads the wish list and switches back to the content view straight away, without
     * waiting for the result.
     */
    override fun onErrorAction() {
        viewModel.loadWishlist()
        showContent2()
    }

    /**
     * Every confirmation type leads to the basket.
     */
    override fun onConfirmed(confirmationType: AddToBasketBannerView.ConfirmationType) {
        navigator.navigate(Destination.Basket2)
    }

    /**
     * A partial add still updates basket progress with the quantity the error carries, then shows
     * the multi-product error.
     */
    private fun showBasketError(error: WishlistError.AddToBasketError.SomeItemsNotAdded) {
        basketSetter.setProgress(error.quantity)
        showErrorResource(bbm.wishlists.R.string.multi_product_add_to_basket_error)
    }

    private fun openExternalUrl(url: String) {
        startActivity(activityIntentProvider.getWebIntent(requireContext(), url))
    }

    /**
     * Adds every item currently shown by the adapter, using the same view model call as a
     * single-item add.
     */
    private fun onAddAllToBasketClicked(view: View) {
        viewModel.addItemsToBasket(detailsAdapter.currentList)
    }

    /**
     * The true flag separates these link destinations from the internal-link ones, which build the
     * path from the URL alone.
     */
    private fun navigateToLink(url: String) {
        navigator.navigate(Destination.ContentDestination.WithWebPath(
            WebContentPath(url, true)
        ))
    }

    /**
     * The outside-touch listener is set on the footer with the newly stored field, including when
     * that field is null.
     */
    private fun setFocusedEditText(editText: BasketItemQuantityEditText?) {
        focusedEditText = editText
        // Touching outside the edited quantity field clears its focus
        binding?.footerLayout?.let { footer ->
            focusedEditText.setOnOutsideTouchListener(footer) {
                focusedEditText?.clearFocus()
            }
        }
    }
}
