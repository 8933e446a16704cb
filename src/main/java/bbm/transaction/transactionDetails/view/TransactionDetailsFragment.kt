/*
 * Screen showing one transaction: order number, date, store, loyalty number, line items, deposits,
 * payments, taxes and totals. The id is stored in the arguments by newInstance and read back
 * lazily. onViewCreated passes it to presenter.showError and attaches the four lists.
 * showTransaction later fills every view and reveals the content. The presenter, toolbar set and
 * adapters are lateinit and must be assigned before the view is created, or reading them throws.
 */
package bbm.transaction.transactionDetails.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import resources.DrawableIds
import app.transaction.PaymentAdapter
import app.transaction.list.ProductImageCallback
import app.transaction.list.TransactionLineItemAdapter
import app.transaction.view.ProductListView
import app.transaction.view.TransactionView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import bbm.transaction.R
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.TransactionDetails
import com.velnerix.bbm.app.utils.CurrencyFormatter
import com.velnerix.bbm.extension.setVisibleIf
import databinding.TransactionDetailsBinding

class TransactionDetailsFragment : StatefulFragment(), TransactionView, ProductImageCallback {

    /**
     * The binding is read with ?. throughout, so updates made while no view is bound are skipped.
     */
    val binding by viewBinding(TransactionDetailsBinding::bind)

    lateinit var presenter: ProductListView
    lateinit var  mainToolbarSet: MainToolbarSet
    lateinit var  lineItemsAdapter: TransactionLineItemAdapter
    lateinit var  depositsAdapter: PaymentAdapter
    lateinit var  paymentsAdapter: PaymentAdapter
    lateinit var  taxesAdapter: PaymentAdapter

    private val titleText by lazy {
        getString(R.string.c)
    }

    /**
     * Captures mainToolbarSet on the first getToolbar call, so a later reassignment of the field
     * is not seen.
     */
    private val mainToolbarLazy by lazy {
        mainToolbarSet
    }

    /**
     * Falls back to an empty id instead of null when arguments or the key are missing, and that id
     * is still sent to the presenter.
     */
    private val transactionId by lazy {
        arguments?.getString("INTENT_TRANSACTION_ID") ?: ""
    }
    private val toolbarMode = ToolbarMode.TITLE

    override fun getToolbarConfig(): ToolbarMode {
        return toolbarMode
    }

    override fun getTitle() = titleText
    override fun getToolbar() = mainToolbarLazy

    /**
     * Each list gets its own LinearLayoutManager, because one layout manager can be attached to
     * only one RecyclerView.
     */
    private fun configureRecycler(view: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        with(view) {
            val layoutManager = LinearLayoutManager(requireContext())
            this.layoutManager = layoutManager
            this.adapter = adapter
            // Turns off nested scrolling for this list.
            isNestedScrollingEnabled = false
        }
    }

    /**
     * Does nothing if no binding is present, and reads all four lateinit adapters.
     */
    private fun setupRecyclerViews() {
        binding?.run {
            configureRecycler(lineItemsRecyclerView, lineItemsAdapter)
            configureRecycler(depositsRecyclerView, depositsAdapter)
            configureRecycler(paymentsRecyclerView, paymentsAdapter)
            configureRecycler(taxesRecyclerView, taxesAdapter)
        }
    }

    override fun onProductSelected(product: Product) {
        presenter.addProduct(product)
    }

    /**
     * Calls the presenter before super tears the view down.
     */
    override fun onDestroyView() {
        presenter.hideError()
        super.onDestroyView()
    }

    override val layoutResId: Int
        get() = DrawableIds.layoutId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.showError(transactionId)
        setupRecyclerViews()
    }

    /**
     * The header shows the item count, for example 3 line items gives the b string followed by "
     * (3)". With no deposits, both the deposits list and its divider are hidden, and the adapter
     * still gets the empty list. All amounts are formatted with the transaction's own currency.
     * The content is made visible only after every field is set.
     */
    override fun showTransaction(details: TransactionDetails) {
        binding?.run {
            orderNumberText.text = getString(R.string.d, details.orderNumber)
            purchaseDateText.text = details.purchaseDate
            storeNameText.text = details.store.name
            storeAddressText.text = details.store.address
            storeTelephoneText.text = getString(R.string.a) + ": " + details.store.telephone
            loyaltyNumberText.text = details.loyaltyMembershipNumber
            lineItemsHeader.text = getString(R.string.b) + " (${details.lineItems.size})"
            lineItemsAdapter.lineItems = details.lineItems
            depositsRecyclerView.setVisibleIf(details.deposits.isNotEmpty())
            depositsDivider.setVisibleIf(details.deposits.isNotEmpty())
            depositsAdapter.setItems(details.deposits)
            subTotalText.text = CurrencyFormatter.format2(details.currency, details.subTotalAmount)
            totalText.text = CurrencyFormatter.format2(details.currency, details.totalAmount)
            paymentsAdapter.setItems(details.payments)
            taxesAdapter.setItems(details.taxes)
            totalTaxText.text = CurrencyFormatter.format2(details.currency, details.totalTaxAmount)
            content.visibility = View.VISIBLE
        }
    }

    /**
     * Retries by repeating the same presenter call with the same id used in onViewCreated.
     */
    override fun onErrorAction() {
        presenter.showError(transactionId)
    }

    companion object {
        /**
         * The key must match the one read by transactionId, or the fragment falls back to the
         * empty id.
         */
        fun newInstance(transactionID: String) = TransactionDetailsFragment().apply {
            val bundle = Bundle()
            bundle.putString("INTENT_TRANSACTION_ID", transactionID)
            arguments = bundle
        }
    }
}
