/*
 * Hosts the saved-address list, turning clicks into presenter calls and presenter calls into view
 * changes. onCreate wires the toolbar, adapter, empty message and add button, then tells the
 * presenter whether the screen was opened for a result. onResume reloads the list each time the
 * screen returns to the foreground. Three sibling views (empty, list, loading) are toggled so that
 * exactly one is visible. Back and the toolbar home button both go through the presenter, which
 * either finishes plainly or returns a chosen address.
 */
package bbm.myaddresses.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import bbm.browse.view.ErrorBannerView
import bbm.myaddresses.MyAddressesContract
import com.velnerix.bbm.R
import adapter.address.ItemAdapter as AddressAdapter
import adapter.address.AddressViewHolder
import com.velnerix.bbm.app.base.injection.BaseActivity
import com.velnerix.bbm.app.domain.model.CustomerData
import javax.inject.Inject
import javax.inject.Provider

internal class MyAddressesActivity : BaseActivity(), MyAddressesContract.MyAddressesView,
    AddressViewHolder.OnDeleteClickListener {
    @Inject
    lateinit var presenter: MyAddressesContract.MyAddressesPresenterContract

    @Inject
    lateinit var myAddressAdapter: AddressAdapter

    @Inject
    lateinit var alertDialogBuilderProvider: Provider<AlertDialog.Builder>

    private var alertDialog: AlertDialog? = null
    /**
     * Lazy lookup, so it must not be read before setContentView; the message text sits inside the
     * empty-state container.
     */
    private val emptyMessageTextView by lazy {
        requireViewById<RelativeLayout>(R.id.myAddressesEmptyView).requireViewById<TextView>(R.id.statusErrorMessageTextView)
    }

    override fun createPresenter() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_addresses)
        initToolbar()
        initAdapter()
        setEmptyMessage()
        initAddButton()
        // No calling activity means the screen was started without a result request, so nothing
        // waits for a chosen address.
        val standalone = callingActivity == null
        presenter.setStandalone(standalone)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just after creation, so the list refreshes after returning
        // from the add screen.
        presenter.loadAddresses()
    }

    override fun onDestroy() {
        // Dismissed here so that a dialog still on screen is not left attached to a destroyed
        // window.
        alertDialog?.dismiss()
        alertDialog = null
        super.onDestroy()
    }

    /**
     * super is not called, so the default finish never runs; the presenter decides how the screen
     * ends.
     */
    override fun onBackPressed() {
        presenter.handleBack()
    }

    /**
     * Completes the activity returning the selected customer data in the result intent
     * @param customerData A [CustomerData]
     */
    override fun finishWithResult(customerData: CustomerData?) {
        val resultIntent = Intent()
        // A null customerData still yields RESULT_OK, just with a null extra.
        resultIntent.putExtra("INTENT_EXTRA_CUSTOMER_DATA", customerData)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun close() {
        finish()
    }

    override fun showEmptyState() {
        requireViewById<RelativeLayout>(R.id.myAddressesEmptyView).visibility =
            View.VISIBLE
        requireViewById<RecyclerView>(R.id.myAddressesRecyclerView).visibility =
            View.GONE
        requireViewById<View>(R.id.myAddressesLoadingView).visibility = View.GONE
    }

    override fun showLoading() {
        requireViewById<RelativeLayout>(R.id.myAddressesEmptyView).visibility =
            View.GONE
        requireViewById<RecyclerView>(R.id.myAddressesRecyclerView).visibility =
            View.GONE
        requireViewById<View>(R.id.myAddressesLoadingView).visibility = View.VISIBLE
    }

    override fun showAddresses(addresses: List<CustomerData>) {
        requireViewById<RelativeLayout>(R.id.myAddressesEmptyView).visibility =
            View.GONE
        requireViewById<RecyclerView>(R.id.myAddressesRecyclerView).visibility =
            View.VISIBLE
        requireViewById<View>(R.id.myAddressesLoadingView).visibility = View.GONE
        myAddressAdapter.setItems(addresses)
    }

    override fun openAddAddress() {
        startActivity(activityIntentProvider.createAddressIntent(this, true))
    }

    override fun confirmDelete(addressId: String) {
        // The provider yields a new builder on each call, so each confirmation starts without the
        // previous title, message or buttons.
        val alertDialogBuilder = alertDialogBuilderProvider.get()
        alertDialogBuilder.setTitle(R.string.delete_address_title)
        alertDialogBuilder.setMessage(R.string.delete_address_body)
        // Only the positive button deletes; the lambda captures addressId.
        alertDialogBuilder.setPositiveButton(R.string.general_ok_button) { _, _ -> presenter.deleteAddress(addressId) }
        alertDialogBuilder.setNegativeButton(R.string.general_cancel_button, null)
        showAlertDialog(alertDialogBuilder)
    }

    override fun showNetworkError() {
        requireViewById<ErrorBannerView>(R.id.myAddressesErrorBanner).showResource(R.string.generic_network_error)
    }

    override fun showServerError() {
        requireViewById<ErrorBannerView>(R.id.myAddressesErrorBanner).showResource(R.string.generic_server_error)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> onBackPressed()
        }
        // Returns true for every item, so any menu item counts as handled here even if it is not
        // home.
        return true
    }

    override fun onDeleteClick(customerData: CustomerData) {
        // Rows whose address has no id are ignored, and no dialog is shown for them.
        customerData.addressId?.let { addressId -> presenter.requestDelete(addressId) }
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(R.string.personal_details_my_addresses)
        }
    }

    private fun initAdapter() {
        myAddressAdapter.setOnItemClickListener(this)
        requireViewById<RecyclerView>(R.id.myAddressesRecyclerView).apply {
            adapter = this@MyAddressesActivity.myAddressAdapter
        }
    }

    private fun setEmptyMessage() {
        emptyMessageTextView.setText(R.string.shipping_addresses_empty)
    }

    private fun initAddButton() {
        requireViewById<View>(R.id.addNewAddressCta).setOnClickListener {
            presenter.addAddress()
        }
    }

    private fun showAlertDialog(alertDialogBuilder: AlertDialog.Builder) {
        // Dismissing a dialog that is still showing keeps at most one on screen before the new one
        // replaces the reference.
        alertDialog?.let {
            when {
                it.isShowing -> it.dismiss()
            }
        }
        alertDialog = alertDialogBuilder.show()
    }

    companion object {
        /**
         * Plain intent with no extras; whether the screen is standalone depends on whether it is
         * started for a result.
         */
        fun createIntent(context: Context) =
            Intent(context, MyAddressesActivity::class.java)
    }
}
