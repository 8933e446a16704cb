/*
 * Shows one order's details as a single RecyclerView list and forwards user actions to the
 * injected presenter. The order number arrives through the arguments set by newInstance and is
 * read lazily on first use. On view creation the list is wired to the adapter before the presenter
 * is asked to load the order. The presenter then calls back through the overridden display methods
 * to fill rows, toggle the payment button and open links. The presenter, adapter, toolbar set and
 * dialog provider are lateinit, so each must be assigned before the method that uses it runs, or
 * Kotlin throws UninitializedPropertyAccessException.
 */
package bbm.orderhistory.details.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import bbm.orderhistory.R
import bbm.orderhistory.databinding.FragmentOrderDetailsBinding
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.utils.IntentUtils
import com.velnerix.bbm.extension.setVisibleIf
import app.orderhistory.ConfirmDialogPresenter
import layouts.ResourceLayouts
import mapper.ProductMapper as OrderDetailsPresenter
import mapper.ReviewMapper as SellerInformationNavigator
import productlist.ProductListAdapter

class OrderDetailsFragment : StatefulFragment(), SellerInformationNavigator, ProductListAdapter.Listener {
    lateinit var presenter: OrderDetailsPresenter

    //*****************************************************************************
    //region VIEWS
    private val orderNumber: String by lazy {
        // Falls back to an empty string when the argument is missing or not a String
        val value: String? = arguments?.get(INTENT_ORDER_NUMBER) as? String ?: ""
        requireNotNull(value) { INTENT_ORDER_NUMBER }
    }
    /**
     * The binding is nullable, and every use goes through ?., so calls made while no view is bound
     * do nothing.
     */
    val binding: FragmentOrderDetailsBinding? by viewBinding(FragmentOrderDetailsBinding::bind)
    override val layoutResId: Int
        get() = ResourceLayouts.ORDER_DETAILS
    private val titleType: ToolbarMode = ToolbarMode.SUBTITLE

    lateinit var orderDetailsAdapter: ProductListAdapter
    lateinit var mainToolbarSet: MainToolbarSet
    lateinit var warningDialogProvider: ConfirmDialogPresenter
    //endregion

    //*****************************************************************************
    //region LIFECYCLE
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before loading starts, so rows the presenter delivers already
        // have a list to go into.
        setupRecyclerView()
        presenter.loadOrderDetails(orderNumber)
        setupClickListeners()
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, so the presenter is told to cancel the order request before
        // the base fragment tears down.
        presenter.cancelOrderDetailsRequest()
        super.onDestroy()
    }
    //endregion

    //*****************************************************************************
    //region SETUP VIEWS
    private fun setupRecyclerView() {
        binding?.recyclerView?.apply {
            // A fixed size lets RecyclerView skip re-measuring itself when the adapter contents
            // change.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = orderDetailsAdapter
        }
    }

    private fun setupClickListeners() {
        binding?.button?.setOnClickListener {
            presenter.onPaymentClicked()
        }
    }
    //endregion

    //*****************************************************************************
    //region PRODUCT LIST LISTENER
    override fun onLinkClicked(orderNumber: String, sellerName: String?) {
        presenter.openSellerOrder(orderNumber, sellerName)
    }

    override fun onProductClicked(product: Product) {
        presenter.openProductDetails(product)
    }
    //endregion

    //*****************************************************************************
    //region ORDER DETAILS SCREEN NAVIGATOR
    override fun showItems(orderDetailsListItems: List<Any>) =
        this.orderDetailsAdapter.setProducts(orderDetailsListItems)

    override fun initViews() = warningDialogProvider.show()
    override fun setPaymentButtonVisible(isVisible: Boolean) {
        // Does nothing when the view is not bound.
        binding?.button?.setVisibleIf(isVisible)
    }

    override fun openUrl(url: String) = IntentUtils.openUrl(requireContext(), url)
    override fun openPaymentUrl(url: String?) = IntentUtils.openUrl(requireContext(), url)
    //endregion

    //*****************************************************************************
    //region STATE ERROR NAVIGATOR
    override fun onRetry() = presenter.onDetach()
    override fun onEmpty() = presenter.onScreenStarted()
    /**
     * Reloads with the same order number read from the arguments.
     */
    override fun onErrorAction() = presenter.reloadOrderDetails(orderNumber)
    //endregion

    //*****************************************************************************
    //region TITLE TOOLBAR PROVIDER
    override fun getToolbarConfig(): ToolbarMode = titleType

    override fun getTitle(): String = getString(R.string.T)
    /**
     * Formats the order number into the subtitle resource, and the number is empty when the
     * argument was missing.
     */
    override fun getSubtitle(): String = getString(R.string.U, orderNumber)
    override fun getToolbar(): MainToolbarSet = mainToolbarSet
    //endregion

    companion object Factory {
        /**
         * The key under which newInstance stores the order number and from which orderNumber reads
         * it back.
         */
        private const val INTENT_ORDER_NUMBER = "INTENT_ORDER_NUMBER"

        /**
         * Creating the fragment here puts the order number into its arguments, and a fragment
         * built any other way reads an empty order number.
         */
        fun newInstance(orderNumber: String) = OrderDetailsFragment().apply {
            arguments = Bundle().apply { putString(INTENT_ORDER_NUMBER, orderNumber) }
        }
    }
}
