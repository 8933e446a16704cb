package bbm.scanandgo.basket.view

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import scanandgobasket.BasketRepository
import scanandgobasket.FendeMexPresenterContract
import app.fendemex.basket.BasketItemAdapter
import app.fendemex.basket.BasketListItem
import app.fendemex.basket.FendeMexBasketAdapter
import app.fendemex.basket.FendeMexBasketProductItem
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import bbm.scanandgo.R
import bbm.scanandgo.databinding.FragmentScanAndGoBasketBinding
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.dialog.ConfigurableDialog.DialogType
import com.velnerix.bbm.app.view.BasketItemQuantityEditText
import com.velnerix.bbm.extension.setOnOutsideTouchListener
import app.res.ids2.DrawableRes
import app.res.ids2.LayoutIds
import app.dialog.host.FendeMexBaseFragment

class FendeMexBasketFragment : FendeMexBaseFragment(), BasketRepository, BasketItemAdapter.BasketItemListener,
    BasketItemAdapter.BasketEmptyListener {

    companion object {
        fun newInstance(): FendeMexBasketFragment {
            return FendeMexBasketFragment()
        }
    }

    override lateinit var presenter: FendeMexPresenterContract
    lateinit var mainToolbarSetter: MainToolbarSet

    // Touching outside the edited quantity field clears its focus
    var quantityEditText: BasketItemQuantityEditText? = null
        set(value) {
            field = value
            binding?.contentFrame?.apply {
                value.setOnOutsideTouchListener(this) { quantityEditText?.clearFocus() }
            }
        }
    lateinit var basketAdapter: FendeMexBasketAdapter
    lateinit var errorDispatcherCallback: ErrorView.ErrorViewCallback

    /**
     * The binding is nullable, and every use goes through ?., so calls made before the view exists
     * or after it is destroyed are silently skipped.
     */
    val binding: FragmentScanAndGoBasketBinding? by viewBinding(FragmentScanAndGoBasketBinding::bind)

    override fun getToolbarConfig(): ToolbarMode = ToolbarMode.SCAN_AND_GO_TOOLBAR
    override fun getTitle(): String = getString(R.string.scan_and_go_basket_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        setupRecyclerView()
        presenter.trackBasketClosed()
    }

    override fun setCheckoutEnabled(isEnabled: Boolean) {
        binding?.actionButton?.isEnabled = isEnabled
    }

    private fun setupRecyclerView() {
        binding?.listView?.run {
            // Tells the RecyclerView that content changes do not resize it, so it can skip
            // re-measuring itself on updates.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = basketAdapter

            // The divider follows the orientation of the layout manager set just above, which is
            // vertical by default. The custom drawable is applied only if getDrawable returns
            // non-null; otherwise the default divider stays.
            addItemDecoration(DividerItemDecoration(context, (layoutManager as LinearLayoutManager).orientation)
                .apply { ContextCompat.getDrawable(context, DrawableRes.basket_item_divider)?.let(this::setDrawable) })
        }
    }

    override val layoutResId = LayoutIds.fragment_scan_and_go_basket

    override fun showBasketItems(fendeMexBasketListItems: List<BasketListItem>) {
        // showEmpty runs before the adapter receives the list.
        showEmpty()
        basketAdapter.setItems(fendeMexBasketListItems)
    }

    override fun refreshBasket() {
        // Rebinds every row, not just the changed ones.
        basketAdapter.notifyDataSetChanged()
    }

    override fun onQuantityChanged(basketProductItem: FendeMexBasketProductItem, quantity: Int) {
        // The shared loader is shown before the request is sent; nothing in this class hides it
        // again.
        containerBinding.baseLoaderView.visibility = View.VISIBLE
        presenter.changeItemQuantity(basketProductItem, quantity)
    }

    override fun onQuantityEditRequested(basketItemQuantityEditText: BasketItemQuantityEditText?) {
        quantityEditText = basketItemQuantityEditText
    }

    override fun onCheckoutClicked() {
        // Going through the setter drops the reference to the edited field.
        quantityEditText = null
    }

    override fun onItemClicked(basketProductItem: FendeMexBasketProductItem) {
        // A row click asks to confirm the removal (the delete dialog).
        presenter.showProductDetail(basketProductItem)
    }

    override fun showDeleteSingleItemDialog(basketProductItem: FendeMexBasketProductItem) {
        // The item travels to the dialog as a single key/value pair under
        // "BASKET_PRODUCT_ITEM_KEY".
        showConfigurableDialog(
            parentFragmentManager,
            DialogType.SCAN_AND_GO_DELETE_SINGLE_BASKET_ITEM,
            arrayListOf(Pair("BASKET_PRODUCT_ITEM_KEY", basketProductItem))
        )
    }

    override fun showDeleteAllDialog() {
        showConfigurableDialog(parentFragmentManager, DialogType.SCAN_AND_GO_DELETE_ALL_BASKET_ITEMS, null)
    }

    override fun onItemDeleted(basketProductItem: FendeMexBasketProductItem) {
        presenter.showProductDetail(basketProductItem)
    }

    private fun bindClickListeners() {
        binding?.run {
            secondaryButton.setOnClickListener { clearBasket() }
            // Checkout starts out disabled each time the view is bound, and only
            // setCheckoutEnabled turns it back on.
            actionButton
                .apply { isEnabled = false }
                .setOnClickListener { proceedToCheckout() }
        }
    }

    override fun getToolbar(): MainToolbarSet = mainToolbarSetter

    private fun clearBasket() {
        presenter.openScanner()
    }

    private fun proceedToCheckout() {
        presenter.navigateToHome()
    }

    override fun onBasketEmptied() {
        presenter.hideMessage()
    }

    override fun showBasketLoadError() {
        // Same pattern as the other error callbacks: showEmpty first, then the message string goes
        // to the dispatcher.
        showEmpty()
        errorDispatcherCallback.onActionClicked(getString(R.string.scan_and_go_basket_load_error))
    }

    override fun showBasketError() {
        showEmpty()
        errorDispatcherCallback.onActionClicked(getString(R.string.scan_and_go_basket_error))
    }

    override fun showDeleteErrorMessage() {
        showEmpty()
        errorDispatcherCallback.onActionClicked(getString(R.string.scan_and_go_basket_delete_error))
    }

    override fun showBasketUpdateError() {
        showEmpty()
        errorDispatcherCallback.onActionClicked(getString(R.string.scan_and_go_basket_update_error))
    }

    override fun showTransactionExpiredDialog() {
        showEmpty()
        // No extras are passed, unlike the single-item delete dialog.
        showConfigurableDialog(parentFragmentManager, DialogType.SCAN_AND_GO_TRANSACTION_HAS_EXPIRED, null)
    }
}
