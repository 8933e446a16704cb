/*
 * A fragment that shows the basket as a list with sticky headers plus a totals overlay, and turns
 * view calls and user actions into presenter calls. The injected presenter drives the screen
 * through the BasketView methods, while events from the list adapter and the overlay arrive
 * through the listener and callback methods and are mostly forwarded to the presenter. The stored
 * quantity field is shared state between bindTouchInterceptor, clearQuantityFocus and onRefresh.
 * Results of started activities are matched by request and result code and routed to presenter
 * calls, and the list and overlay are wired only once onViewCreated has run.
 */
package com.velnerix.bbm.basket.view

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarView
import bbm.browse.view.ToolbarMode
import javax.inject.Provider as Provider2
import com.zennonix.checkAvailability.CheckAvailabilityDialog as AddItemManuallyDialog
import com.brandongogetap.stickyheaders.StickyLayoutManager
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.base.viewBinding as fragmentViewBinding
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.PromotionType
import com.velnerix.bbm.app.domain.model.basket.Basket
import com.velnerix.bbm.app.view.BasketItemQuantityEditText
import com.velnerix.bbm.basket.R
import com.velnerix.bbm.basket.view.list.BasketListAdapter
import com.velnerix.bbm.basket.widget.BasketTotalsOverlayView
import com.velnerix.bbm.extension.setOnOutsideTouchListener
import kotlin.Pair as pairOf
import javax.inject.Inject
import app.config2.AccountSettings
import basket.BasketCallback
import basketres.BasketLayoutIds
import basketui.BasketPresenterContract as BasketPresenter
import basketui.BasketView
import app.basket.databinding.BasketTotalsBinding as FragmentBasketBinding
import app.basket.databinding.BasketButtonBinding as ViewBasketTotalsOverlayButtonBinding
import app.rating.AnalyticsTracker
import app.navigation3.Destination

/**
 * Serves as the presenter's view and as the listener for both the basket list and the totals
 * overlay; the overlay is pointed at this instance in setupTotalsOverlay.
 */
class BasketFragment : StatefulFragment(),
    BasketView,
    BasketListAdapter.BasketListListener,
    BasketTotalsOverlayView.OverlayCallback {

    override val screenName = "screen_basket"
    override val layoutResId = BasketLayoutIds.layoutId
    override fun getTitle(): String? = getString(R.string.B)
    /**
     * Holds the quantity field whose outside touches are being watched; it is replaced on each
     * bindTouchInterceptor call and set to null by onRefresh.
     */
    private var focusedQuantityEditText: BasketItemQuantityEditText? = null
    private val toolbarMode = ToolbarMode.TOP_LEVEL_TITLE
    /**
     * Both bindings are used through ?. below, so while there is no view every call that touches
     * them is skipped without error.
     */
    private val binding by fragmentViewBinding(FragmentBasketBinding::bind)
    private val totalOverlayButtonBinding by fragmentViewBinding(ViewBasketTotalsOverlayButtonBinding::bind)

    /**
     * Each dialog method calls get() on this provider and then sets its own title, message and
     * buttons on the returned builder.
     */
    @Inject
    lateinit var alertProvider: Provider2<AlertDialog.Builder>

    @Inject
    lateinit var appConfig: AccountSettings

    @Inject
    lateinit var appRatingRequester: AnalyticsTracker

    @Inject
    lateinit var basketAdapter: BasketListAdapter

    @Inject
    lateinit var basketCallback: BasketCallback

    @Inject
    lateinit var errorDispatcherCallback: ErrorView.ErrorViewCallback

    @Inject
    lateinit var presenter: BasketPresenter

    @Inject
    lateinit var searchHeaderAdapterCallback: ToolbarView.ToolbarListener

    @Inject
    lateinit var mainToolbarSet: MainToolbarSet

    override fun getToolbarConfig(): ToolbarMode {
        return toolbarMode
    }

    override fun getToolbar(): MainToolbarSet {
        return mainToolbarSet
    }

    /**
     * The StickyLayoutManager gets the same adapter instance that is set on the list, so headers
     * and rows come from one source. setHasFixedSize tells RecyclerView that content changes do
     * not alter the list's own size.
     */
    private fun setupRecyclerView() {
        binding?.recyclerView?.run {
            setHasFixedSize(true)
            layoutManager = StickyLayoutManager(this@BasketFragment.context, basketAdapter)
            adapter = basketAdapter
        }
    }

    private fun setupTotalsOverlay() {
        binding?.totalsOverlay?.callback = this
    }

    // Touches outside the focused quantity field are reported to the presenter.
    fun bindTouchInterceptor(editText: BasketItemQuantityEditText?) {
        // The field is stored before the listener is attached, so clearQuantityFocus later acts on
        // the field that was bound here.
        focusedQuantityEditText = editText
        binding?.run {
            focusedQuantityEditText.setOnOutsideTouchListener(contentFrame) {
                presenter.onErrorDismissed()
            }
        }
    }

    override fun showAddItemDialog() {
        // onBack also shows this dialog, so both paths end in onCheckoutRetry once the dialog
        // reports back.
        AddItemManuallyDialog.show(parentFragmentManager) {
            presenter.onCheckoutRetry()
        }
    }

    override fun loadBasket() {
        presenter.onReload()
    }

    override fun onRefresh() {
        // The stored quantity field is released before the list is shown again, so a later
        // clearQuantityFocus cannot act on a view from the old list. The edit's own answer brings
        // the changed basket.
        bindTouchInterceptor(null)
        presenter.onRefreshBasket()
    }

    override fun onBack() {
        showAddItemDialog()
    }

    override fun navigateHome() {
        activityIntentProvider.getHomeIntent(requireContext())
            .also { startActivity(it) }
    }

    override fun clearBasketItems() {
        // The list is emptied in place, so the explicit notifyDataSetChanged is what makes the
        // RecyclerView redraw; the overlay is then hidden with animation.
        basketAdapter.currentList.clear()
        basketAdapter.notifyDataSetChanged()
        hideTotalsOverlay(true)
    }

    override fun confirmClearBasket() {
        // The positive button runs onCheckoutNavigate; passing null as the negative listener makes
        // that button only close the dialog.
        alertProvider.get()
            .setTitle(R.string.U)
            .setMessage(R.string.R)
            .setPositiveButton(R.string.S) { _, _ ->
                presenter.onCheckoutNavigate()
            }
            .setNegativeButton(R.string.T, null)
            .show()
    }

    override fun onFinish() {
        // The presenter is told before the base class finishes.
        presenter.onCleared()
        super.onFinish()
    }

    override fun confirmSaveForLater(itemId: String) {
        // Shares its title and buttons with confirmRemoveItem but shows another message;
        // confirming passes the captured itemId to onItemRemoved.
        alertProvider.get()
            .setTitle(R.string.Y)
            .setMessage(R.string.Z)
            .setPositiveButton(R.string.W) { _, _ ->
                presenter.onItemRemoved(itemId)
            }
            .setNegativeButton(R.string.L, null)
            .show()
    }

    override fun showSessionError() {
        // Each error method below resolves its own string resource here and passes the finished
        // text to the error callback, so the callback never sees resource ids.
        errorDispatcherCallback.onActionClicked(getString(R.string.a0))
    }

    override fun enableTotalsOverlay() {
        // Changes only the overlay's canBeShown flag and does not show or hide it;
        // showTotalsOverlay and hideTotalsOverlay do that.
        binding?.totalsOverlay?.canBeShown = true
    }

    override fun disableTotalsOverlay() {
        binding?.totalsOverlay?.canBeShown = false
    }

    override fun showTotalsOverlay(animate: Boolean) {
        binding?.totalsOverlay?.show(animate)
    }

    override fun hideTotalsOverlay(animate: Boolean) {
        binding?.totalsOverlay?.hide(animate)
    }

    override fun showNoConnectionError() {
        errorDispatcherCallback.onActionClicked(getString(R.string.I))
    }

    override fun showNetworkError() {
        errorDispatcherCallback.onActionClicked(getString(R.string.H))
    }

    override fun showTimeoutError() {
        errorDispatcherCallback.onActionClicked(getString(R.string.b0))
    }

    override fun showServerError() {
        errorDispatcherCallback.onActionClicked(getString(R.string.n))
    }

    override fun showGenericError() {
        errorDispatcherCallback.onActionClicked(getString(R.string.m))
    }

    override fun showNotFoundError() {
        errorDispatcherCallback.onActionClicked(getString(R.string.w))
    }

    override fun showSaveError() {
        errorDispatcherCallback.onActionClicked(getString(R.string.v))
    }

    override fun onButtonClicked() {
        presenter.onCheckoutNavigate()
    }

    override fun showTotalsTitle(@StringRes titleId: Int) {
        // Besides setting the button text, this also clears the adapter's items.
        totalOverlayButtonBinding?.basketButton?.text = getString(titleId)
        basketAdapter.clearItems()
    }

    override fun showBasket(basket: Basket) {
        binding?.run {
            // The overlay gets the basket together with the current value of
            // appConfig.isConfirmed().
            totalsOverlay.bindBasket(basket, appConfig.isConfirmed())
        }
    }

    override fun showBasketItems(basketListItems: List<*>) {
        basketAdapter.showItems(basketListItems)
    }

    override fun refreshItems() {
        basketAdapter.notifyDataSetChanged()
    }

    override fun showMessage(itemId: String) {
        presenter.onItemError(itemId)
    }

    override fun clearQuantityFocus() {
        // Does nothing while no field is stored, for example right after onRefresh.
        focusedQuantityEditText?.clearFocus()
    }

    override fun onQuantityChanged(pdfUrl: String) {
        presenter.onPdfClicked(pdfUrl)
    }

    override fun showGuestEmail(guestEmail: String?) {
        presenter.onCheckoutWithEmail(guestEmail)
    }

    override fun showAlertDialog() {
        alertProvider.get()
            .setTitle(R.string.s)
            .setMessage(R.string.r)
            .setPositiveButton(R.string.T, null)
            .show()
    }

    override fun showConfirmDialog() {
        alertProvider.get()
            .setTitle(R.string.K)
            .setMessage(R.string.q)
            .setPositiveButton(R.string.M, null)
            .show()
    }

    override fun requestAppRating() {
        appRatingRequester.onShown()
    }

    override fun showProduct(product: Product) {
        presenter.onProductClicked(product)
    }

    override fun showInfo(infoMessage: String) {
        activityIntentProvider
            .getWebIntent(requireContext(), infoMessage)
            .run {
                startActivity(this)
            }
    }

    override fun showQuantityEditor(quantityEditText: BasketItemQuantityEditText?) {
        // The field is bound before the presenter is told, so touches outside it are already
        // reported when the presenter reacts.
        bindTouchInterceptor(quantityEditText)
        presenter.onQuantityEditorShown()
    }

    override fun confirmRemoveItem(itemId: String) {
        // Same title and buttons as confirmSaveForLater; confirming here calls
        // onItemDeleteRequested with the captured itemId.
        alertProvider.get()
            .setTitle(R.string.Y)
            .setMessage(R.string.X)
            .setPositiveButton(R.string.W) { _, _ ->
                presenter.onItemDeleteRequested(itemId)
            }
            .setNegativeButton(R.string.L, null)
            .show()
    }

    override fun notifyBasketCallback() {
        // Goes to the injected basket callback rather than to the presenter.
        basketCallback.onReloadRequested()
    }

    override fun showError(itemId: String) {
        presenter.onItemSelected(itemId)
    }

    override fun showLoading() {
        presenter.onLoadingStarted()
    }

    override fun hideLoading() {
        presenter.onRefreshBasket()
    }

    /**
     * Delegates to navigateHome, which starts the home intent built by activityIntentProvider.
     */
    override fun hideLoading7() = navigateHome()

    override fun showPromotion(promoCode: String, promotionType: PromotionType) {
        presenter.onPromotionApplied(promoCode, promotionType)
    }

    override fun onClearBasket() {
        presenter.onSignInRequested()
    }

    override fun onContinueShopping() {
        presenter.onCheckoutNavigate()
    }

    override fun onDismiss2() {
        // The base class handles the dismissal first, then the presenter retries.
        super.onDismiss2()
        presenter.onCheckoutRetry()
    }

    override fun onVoucherApplied(url: String) {
        presenter.onMessageOrUrlClicked(url)
    }

    override fun onCheckout() {
        presenter.onContinueShopping()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Branches are checked top to bottom and the first match wins; each compares the request
        // and result codes as one pair, so both must match. For request 70 with result 4, a
        // destination list in the extras is used even when registration extras are also present,
        // and with neither the call falls through to the base class.
        when {
            pairOf(requestCode, resultCode) == pairOf(140, RESULT_OK) -> {
                presenter.onSignInClicked()
            }
            pairOf(requestCode, resultCode) == pairOf(50, RESULT_OK) -> {
                presenter.onBasketLoadError()
            }
            pairOf(requestCode, resultCode) == pairOf(70, 4) &&
                data?.getParcelableArrayListExtra<Destination>("INTENT_NEXT_NAVIGATION_DESTINATION") != null -> {
                // data is known to be non-null here because the condition above compared
                // data?.getParcelableArrayListExtra with null.
                data.getParcelableArrayListExtra<Destination>("INTENT_NEXT_NAVIGATION_DESTINATION")
                    ?.run { presenter.onNavigate(this) }
            }
            pairOf(requestCode, resultCode) == pairOf(70, 4) && data != null &&
                data.hasExtra("INTENT_REGISTRATION_EMAIL") &&
                data.hasExtra("INTENT_REGISTRATION_PASSWORD") -> {
                presenter.onRegisterRequested(
                    data.getStringExtra("INTENT_REGISTRATION_EMAIL"),
                    data.getStringExtra("INTENT_REGISTRATION_PASSWORD"))
            }
            pairOf(requestCode, resultCode) == pairOf(40, RESULT_OK) -> {
                presenter.onRefresh()
            }
            pairOf(requestCode, resultCode) == pairOf(60, RESULT_OK) -> {
                // With no result intent nothing happens. A non-empty guest email takes priority;
                // otherwise the merge resolution is passed on, defaulting to 0 when that extra is
                // missing.
                data?.run {
                    val guestEmail = getStringExtra("INTENT_EXTRA_GUEST_EMAIL")
                    if (!guestEmail.isNullOrEmpty()) {
                        presenter.onGuestEmailSubmitted(guestEmail)
                    } else {
                        presenter.onProgressStep(getIntExtra(
                                "INTENT_EXTRA_LOGIN_MERGE_BASKETS_RESOLUTION", 0))
                    }
                }
            }
            pairOf(requestCode, resultCode) == pairOf(210, RESULT_OK) -> {
                // When the result intent is missing, null reaches the presenter.
                presenter.onLoginWithEmail(data?.getStringExtra("INTENT_EXTRA_GUEST_EMAIL"))
            }
            pairOf(requestCode, resultCode) == pairOf(220, RESULT_OK) -> {
                // Navigates through three fixed steps in this order: the account tab, back to
                // root, then registration.
                presenter.onNavigate(listOf(Destination.AccountTab, Destination.BackToRoot, Destination.Register()))
            }
            else -> {
                // Any code pair not matched above goes to the base class unchanged.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onItemSelected(url: String) {
        presenter.onUrlClicked(url)
    }

    /**
     * The item id and the new quantity are passed on unchanged.
     */
    override fun onQuantityUpdated(itemId: String, newQuantity: Int) {
        presenter.onQuantityChanged(itemId, newQuantity)
    }

    override fun onItemRemoved(itemId: String) {
        presenter.onItemSelectedForDelete(itemId)
    }

    override fun onSearchBack() {
        // Back from the search header goes to the toolbar listener, not to the presenter.
        searchHeaderAdapterCallback.onBack()
    }

    override fun onRetry() {
        presenter.onRefreshStarted()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base call comes first so the view binding exists before the list and overlay are set
        // up.
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupTotalsOverlay()
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all dependencies come from injection.
         */
        fun newInstance(): BasketFragment {
            return BasketFragment()
        }
    }
}
