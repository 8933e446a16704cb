/*
 * Shows order summaries in a RecyclerView backed by orderAdapter, with a header button and a
 * header container for the empty state. The presenter drives the screen through the ListScreenView
 * methods. Each of these is forwarded to the adapter, the header, the warning dialog or back
 * navigation. In the other direction, adapter callbacks, URL clicks and the header button call
 * into the presenter. The five lateinit dependencies must be assigned before onViewCreated runs.
 * Toolbar setup depends on a Boolean argument that newInstance stores.
 */
package bbm.orderhistory.history.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.listing.ListPresenterView
import app.listing.ListScreenView
import app.orderhistory.ConfirmDialogPresenter
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import bbm.browse.view.ToolbarView
import bbm.orderhistory.R
import bbm.orderhistory.databinding.FragmentOrderHistoryBinding
import bbm.orderhistory.list.OrderHistoryAdapter
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.domain.model.orderhistory.OrderSummary
import com.velnerix.bbm.app.utils.urlspan.UrlClickListener
import connection.ClickTracer
import res.ResourceLayouts

class OrderHistoryFragment : StatefulFragment(), ListScreenView, OrderHistoryAdapter.OrderHistoryCallback, OrderHistoryAdapter.InvoicesCallback,
    UrlClickListener {

    val binding by viewBinding(FragmentOrderHistoryBinding::bind)
    private val toolbarType = ToolbarMode.TITLE
    /**
     * The flag is read on first use. If the arguments are missing or hold no Boolean under this
     * key, an IllegalArgumentException is thrown, so instances should come from newInstance.
     */
    private val shouldSetupToolbarLazy by lazy<Boolean> { arguments?.get("INTENT_EXTRA_SHOULD_SETUP_TOOLBAR") as? Boolean ?: throw IllegalArgumentException("INTENT_EXTRA_SHOULD_SETUP_TOOLBAR") }

    /**
     * Accessing any of these lateinit properties before it is assigned throws
     * UninitializedPropertyAccessException. onViewCreated touches presenter and orderAdapter.
     */
    lateinit var presenter: ListPresenterView
    lateinit var mainToolbarSet: MainToolbarSet
    lateinit var callback: ToolbarView.ToolbarListener
    lateinit var orderAdapter: OrderHistoryAdapter
    lateinit var warningDialogProvider: ConfirmDialogPresenter

    override fun setupToolbar() {
        // A fragment created with false skips the base class toolbar setup entirely.
        if (shouldSetupToolbarLazy) {
            super.setupToolbar()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListener()
        setupRecyclerView()
        // The adapter is attached before loading starts, so items the presenter delivers through
        // setItems reach a list that is already configured.
        presenter.loadItems()
    }

    private fun setupClickListener() {
        binding?.header?.button?.setOnClickListener { onClickWithTrace(it) }
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.run {
            // This tells RecyclerView that content changes never change its own size, so it can
            // skip re-measuring itself when items change.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = orderAdapter
        }
    }

    override fun showNoItems() {
        binding?.header?.container?.visibility = View.VISIBLE
    }

    override fun onItemClick(item: Any) {
        // This cast only succeeds for OrderSummary items. Any other type throws
        // ClassCastException.
        onOrderSelected(item as OrderSummary)
    }

    override fun hideLoadingMore() {
        orderAdapter.clearItems()
    }

    override fun showList() {
        binding?.recyclerView?.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        // The presenter is stopped before the base class tears the view down.
        presenter.onStop()
        super.onDestroyView()
    }

    override fun setItems(items: List<Any>) {
        // This replaces the adapter's whole list, whereas showPage appends each further page.
        orderAdapter.setItems(items)
    }

    override fun showPage(additionalItems: List<Any>) {
        orderAdapter.addItems(additionalItems)
    }

    override fun showLoadingMore() {
        orderAdapter.showEmpty()
    }

    override fun showRetry() {
        orderAdapter.showLoading()
    }

    override fun showErrorState() {
        orderAdapter.hideLoading()
    }

    override fun showListHeader() {
        warningDialogProvider.show()
    }

    override fun hideListHeader() {
        callback.navigateBack()
    }

    override fun onErrorAction() {
        presenter.loadItems()
    }

    override fun onRetry() {
        presenter.onStart()
    }

    override fun onInvoicesRequested() {
        presenter.showItems()
    }

    /**
     * The URL itself is not passed to the presenter.
     */
    override fun onUrlClick(url: String) {
        presenter.showLoading()
    }

    override fun getTitle(): String = getString(R.string.order_history_title)

    override fun getToolbar(): MainToolbarSet = mainToolbarSet

    override fun getToolbarConfig(): ToolbarMode = toolbarType

    override val layoutResId: Int get() = ResourceLayouts.fragmentOrderHistory

    companion object {
        fun newInstance(shouldSetupToolbar: Boolean): OrderHistoryFragment {
            return OrderHistoryFragment().apply {
                arguments = Bundle().apply {
                    // This is the same key that shouldSetupToolbarLazy reads.
                    putBoolean("INTENT_EXTRA_SHOULD_SETUP_TOOLBAR", shouldSetupToolbar)
                }
            }
        }
    }

    fun onOrderSelected(item: OrderSummary) {
        // The selected order's number is handed to the presenter as its query.
        presenter.onQueryChanged(item.orderNumber)
    }

    // Click handling is wrapped by the tracer's enter/exit calls.
    private fun onClickWithTrace(view: View) {
        ClickTracer.onClickEnter(view)
        // The finally block matches each onClickEnter with an onClickExit, even when the handler
        // throws.
        try {
            onRetryClicked(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun onRetryClicked(view: View) {
        // The header button ends up here. The clicked view is not used.
        presenter.showEmpty()
    }
}
