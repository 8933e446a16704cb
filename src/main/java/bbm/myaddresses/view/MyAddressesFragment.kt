/*
 * Shows the saved shipping addresses and passes lifecycle events and clicks to the presenter,
 * which calls back through the CustomerListView methods. onViewCreated wires the adapter, title
 * and add button, then sets the presenter's browse flag. onResume starts a load through dismiss(),
 * and onPause cancels through showProgress(). The forResult argument decides whether leaving hands
 * the last saved address back as a result. Deleting an address goes through a confirmation dialog
 * first.
 */
package bbm.myaddresses.view

import app.ui.contract.CheckoutView
import app.ui.contract.CustomerListView
import addresses.MyAddressesLayoutIds
import app.ui.contract.MyAddressesViewIds
import adapter.address.AddressViewHolder
import adapter.address.ItemAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import bbm.myaddresses.R
import bbm.myaddresses.databinding.FragmentMyAddressesBinding
import connection.ClickTracer
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.domain.model.CustomerData
import app.navigation3.Destination
import app.navigation3.FragmentExitValues
import javax.inject.Provider as InstanceProvider

class MyAddressesFragment : StatefulFragment(), CustomerListView,
    AddressViewHolder.OnDeleteClickListener, AddressViewHolder.OnEditClickListener {

    private val binding by viewBinding(FragmentMyAddressesBinding::bind)

    /**
     * These are set from outside before onViewCreated, because setupRecyclerView and the lifecycle
     * methods use them. Reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var myAddressAdapter: ItemAdapter
    lateinit var presenter: CheckoutView
    lateinit var alertDialogBuilderProvider: InstanceProvider<AlertDialog.Builder>
    lateinit var mainToolbarSet: MainToolbarSet

    /**
     * Kept so showDialog can close the previous dialog before opening another.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Null until the presenter calls showCustomer. Sent as the result extra on back navigation.
     */
    private var shippingAddress: CustomerData? = null
    override fun getToolbarConfig() = ToolbarMode.TITLE
    override fun getTitle(): String = getString(R.string.stringIdSeventh)
    /**
     * Read once, on first access. newInstance always stores the argument, so a throw here means
     * the fragment was built another way.
     */
    private val forResult: Boolean by lazy {
        arguments?.get("INTENT_EXTRA_MY_ADDRESSES_FOR_RESULT") as? Boolean
            ?: throw IllegalArgumentException("INTENT_EXTRA_MY_ADDRESSES_FOR_RESULT")
    }
    private val titleView: TextView?
        get() = binding?.myAddressesEmptyView?.findViewById<TextView>(MyAddressesViewIds.titleTextId)

    companion object {
        fun newInstance(
            forResult: Boolean = false
        ) = MyAddressesFragment().apply {
            this.arguments = Bundle().apply {
                putBoolean("INTENT_EXTRA_MY_ADDRESSES_FOR_RESULT", forResult)
            }
        }
    }

    override val layoutResId: Int
        get() = MyAddressesLayoutIds.myAddressesLayout

    override fun getToolbar(): MainToolbarSet = mainToolbarSet

    /**
     * Always returns true. Example: with forResult true and address A saved, the back destination
     * carries request code 120, RESULT_OK and A under INTENT_EXTRA_CUSTOMER_DATA. The extra is
     * null if nothing was saved.
     */
    override fun shouldKeepAlive(): Boolean {
        if (!forResult) {
            presenter.showScanState(Destination.Back())
        } else {
            presenter.showScanState(Destination.Back(
                exitValues = FragmentExitValues(
                    requestCode = 120,
                    resultCode = Activity.RESULT_OK,
                    intent = Intent().apply {
                        putExtra("INTENT_EXTRA_CUSTOMER_DATA", shippingAddress)
                    }
                )
            ))
        }
        return true
    }

    /**
     * Every item reports as handled, and only home triggers back navigation.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home -> shouldKeepAlive()
            else -> true
        }
    }

    override fun onPause() {
        // Stops the scope's loads and both use cases before the fragment pauses, so no late
        // callback reaches a paused view.
        presenter.showProgress()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.dismiss()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setTitle()
        setAddClickListener()
        // Runs before onResume starts the load, so the flag is in place when the fetch returns.
        // Example: forResult true gives browseOnly false, so the first address is saved for the
        // result. forResult false saves nothing.
        presenter.setLoading(!forResult)
    }

    override fun hideLoading() {
        binding?.messageBanner?.showResource(R.string.stringIdFifth)
    }

    override fun onErrorAction() {
        super.onErrorAction()
        // Retry path: restores content, then reloads through the presenter.
        showContent2()
        presenter.hideContent()
    }

    /**
     * The presenter calls this for a network error and leaves the screen for home.
     */
    override fun clearList() {
        navigateHome()
    }

    /**
     * The presenter calls this for a generic error.
     */
    override fun showError() {
        navigateBack()
    }

    override fun showRetry() {
        binding?.messageBanner?.showResource(R.string.stringIdSixth)
    }

    override fun setRefreshing(isMobileNumberVisible: Boolean) {
        myAddressAdapter.setLoading(isMobileNumberVisible)
    }

    override fun showSearchHint(addressId: String) {
        // A new builder is taken for each request. Only the positive button starts deletion,
        // through presenter.showTitle. The null negative listener just closes the dialog.
        val builder = alertDialogBuilderProvider.get().apply {
            setTitle(R.string.stringIdSecond)
            setMessage(R.string.stringIdFirst)
            setPositiveButton(R.string.stringIdFourth) { _, _ ->
                presenter.showTitle(addressId)
            }
            setNegativeButton(R.string.stringIdThird, null)
        }
        showDialog(builder)
    }

    private fun setAddClickListener() {
        binding?.addButtonBinding?.root?.setOnClickListener {
            // Click handling is wrapped in enter/exit tracing calls
            ClickTracer.onClickEnter(it)
            // The finally block makes the exit trace run even if onAddClick throws.
            try {
                onAddClick(it)
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    private fun onAddClick(it: View?) {
        presenter.showEmpty()
    }

    private fun setTitle() {
        titleView?.setText(R.string.stringIdEighth)
    }

    override fun showCustomer(shippingAddress: CustomerData) {
        this.shippingAddress = shippingAddress
    }

    private fun setupRecyclerView() {
        with(myAddressAdapter as ItemAdapter) {
            // The fragment implements both AddressViewHolder listeners, so the adapter reports
            // item events straight back here.
            setOnItemClickListener(this@MyAddressesFragment)
            setOnItemLongClickListener(this@MyAddressesFragment)
        }
        binding?.myAddressesRecyclerView?.adapter = myAddressAdapter
    }

    private fun showDialog(alertDialogBuilder: AlertDialog.Builder) {
        // Closes a dialog that is still showing so only one is open. show() then creates and shows
        // the new dialog.
        if (alertDialog != null) {
            if (alertDialog!!.isShowing) {
                alertDialog!!.dismiss()
            }
        }
        alertDialog = alertDialogBuilder.show()
    }

    /**
     * The presenter calls this for an empty fetched list. It shows the empty view and hides the
     * list and the progress layout.
     */
    override fun showLoading() {
        binding?.apply {
            myAddressesEmptyView.visibility = View.VISIBLE
            myAddressesRecyclerView.visibility = View.GONE
            loadingBinding.root.visibility = View.GONE
        }
    }

    override fun onEditClick(customerData: CustomerData) {
        presenter.showCustomerData(customerData)
    }

    override fun showCustomers(data: List<CustomerData>) {
        binding?.apply {
            myAddressesEmptyView.visibility = View.GONE
            myAddressesRecyclerView.visibility = View.VISIBLE
            loadingBinding.root.visibility = View.GONE
            myAddressAdapter.setItems(data)
        }
    }

    /**
     * The presenter calls this before each fetch. It shows only the progress layout.
     */
    override fun showNoCustomers() {
        binding?.apply {
            myAddressesEmptyView.visibility = View.GONE
            myAddressesRecyclerView.visibility = View.GONE
            loadingBinding.root.visibility = View.VISIBLE
        }
    }

    override fun onDeleteClick(customerData: CustomerData) {
        // An address with a null addressId opens no dialog.
        customerData.addressId?.let { presenter.showMessage(it) }
    }
}
