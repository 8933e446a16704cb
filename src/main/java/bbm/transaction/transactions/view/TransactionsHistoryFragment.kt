/*
 * Shows the transaction history in a RecyclerView. Presenter-driven view calls are forwarded to
 * the adapter or to binding views, and user clicks, retries and error actions go back to the
 * presenter. The order matters: onViewCreated wires the list before the first load, and
 * onDestroyView stops the presenter before the base class tears the view down.
 */
package bbm.transaction.transactions.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import bbm.transaction.R
import bbm.transaction.databinding.FragmentTransactionsHistoryBinding
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.domain.model.TransactionsHistoryItemData
import com.velnerix.bbm.app.lists.view.adapter.ListAdapter2 as PaginatedListAdapter
import transactionscontract.TransactionItemContract
import transactionscontract.TransactionsView
import transactions.history.TransactionHistoryAdapter

class TransactionsHistoryFragment : StatefulFragment(), TransactionsView,
    TransactionHistoryAdapter.Callback2 {
    /**
     * Must be assigned before onViewCreated, because the lifecycle methods call it directly and an
     * unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: TransactionItemContract
    lateinit var mainToolbarSet: MainToolbarSet

    override fun setItems(items: List<Any>) {
        recyclerViewAdapter.setItems(items)
    }

    override fun showLoadingMore() {
        recyclerViewAdapter.showEmpty()
    }

    override fun showPage(additionalItems: List<Any>) {
        recyclerViewAdapter.addItems(additionalItems)
    }

    override fun hideLoadingMore() {
        recyclerViewAdapter.clearItems()
    }

    lateinit var recyclerViewAdapter: PaginatedListAdapter
    /**
     * Nullable, and every use goes through safe calls, so view updates made while no binding is
     * available are silently skipped.
     */
    val binding: FragmentTransactionsHistoryBinding? by viewBinding(FragmentTransactionsHistoryBinding::bind)

    private val screenTitle: String by lazy { getString(R.string.transactions_history_title) }

    /**
     * The lazy reads mainToolbarSet once, on first access, so a later reassignment of
     * mainToolbarSet is not seen here.
     */
    private val toolbarSet: MainToolbarSet by lazy { mainToolbarSet }

    // Required argument, set by newInstance
    private val shouldSetupToolbar: Boolean by lazy {
        (arguments?.get("INTENT_EXTRA_SHOULD_SETUP_TOOLBAR") as? Boolean)
            ?: throw IllegalArgumentException("INTENT_EXTRA_SHOULD_SETUP_TOOLBAR")
    }

    override fun getTitle(): String = screenTitle

    override fun getToolbar(): MainToolbarSet = toolbarSet

    override fun getToolbarConfig(): ToolbarMode = ToolbarMode.TITLE

    /**
     * The first call reads the fragment argument. A fragment built without newInstance has no such
     * Boolean, and this throws IllegalArgumentException. When the flag is false, the base toolbar
     * setup is skipped.
     */
    override fun setupToolbar() {
        if (shouldSetupToolbar) {
            super.setupToolbar()
        }
    }

    /**
     * The custom getter is evaluated on every access rather than stored.
     */
    override val layoutResId get() = R.layout.fragment_transactions_history

    companion object {
        /**
         * Stores the flag under the same key string that shouldSetupToolbar reads, so the two
         * literals must stay identical.
         */
        fun newInstance(shouldSetupToolbar: Boolean): TransactionsHistoryFragment {
            val fragment = TransactionsHistoryFragment()
            val bundle = Bundle().apply {
                putBoolean("INTENT_EXTRA_SHOULD_SETUP_TOOLBAR", shouldSetupToolbar)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun showNoItems() {
        binding?.progress?.root?.visibility = View.VISIBLE
    }

    override fun showRetry() {
        recyclerViewAdapter.showLoading()
    }

    override fun showErrorState() {
        recyclerViewAdapter.hideLoading()
    }

    override fun onDestroyView() {
        // Stops the presenter while the view still exists, before the base class destroys it.
        presenter.onStop()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler view gets its layout manager and adapter before loadItems starts the first
        // load.
        setupRecyclerView()
        presenter.loadItems()
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.also {
            it.setHasFixedSize(true)
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = recyclerViewAdapter
        }
    }

    override fun showList() {
        binding?.recyclerView?.visibility = View.VISIBLE
    }

    override fun onItemClick(item: Any) {
        // The cast throws ClassCastException for any clicked item that is not
        // TransactionsHistoryItemData. Otherwise the transaction's ID goes to onQueryChanged.
        presenter.onQueryChanged((item as TransactionsHistoryItemData).transactionID)
    }

    /**
     * Retry restarts the presenter through onStart, while the error action below only calls
     * loadItems again.
     */
    override fun onRetry() {
        presenter.onStart()
    }

    override fun onErrorAction() {
        presenter.loadItems()
    }
}
