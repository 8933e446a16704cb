/*
 * Runs an address search for one country, starting from a search string passed in the launching
 * Intent, and hands the caller either the chosen AddressDetails or a manual-entry flag through
 * setResult. Text edits go through a 300 ms debounce to presenter.searchAddressesIfNeeded, while
 * the keyboard search action calls presenter.searchAddresses at once. The presenter answers
 * through showState, showMatches, clearResults and showAddressDetails, and showState decides which
 * of the loading, error, results and manual-entry layouts are visible. Every path that ends the
 * screen goes through finish, which detaches the presenter, and onDestroy stops the text stream
 * before clearing and cancelling the search.
 */
package bbm.addresslookup.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bbm.addresslookup.AddressLookupContract
import bbm.addresslookup.R
import bbm.addresslookup.model.AddressStatus
import bbm.addresslookup.view.adapter.AbstractMatchAdapter

import com.b.a.c.a_2
import com.jakewharton.rxbinding.widget.RxTextView
import com.velnerix.bbm.app.base.injection.BaseActivity
import com.velnerix.bbm.app.base.injection.BaseContract
import com.velnerix.bbm.app.domain.model.AddressDetails
import com.velnerix.bbm.app.util.ViewUtils

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * The presenter and adapter are lateinit injected fields, so reading either one before it is set
 * throws UninitializedPropertyAccessException.
 */
class AddressLookupActivity : BaseActivity(), AddressLookupContract.AddressLookupView {

    @Inject
    lateinit var presenter: AddressLookupContract.AddressLookupPresenter

    private var searchString: String = ""
    /**
     * Kept so onDestroy can stop the debounced stream. It stays null until setupToolbarAndSearch
     * runs.
     */
    private var textChangesSubscription: Subscription? = null
    /**
     * Assigned in onCreate from the Intent and passed with every search and selection call.
     */
    private lateinit var country: String

    @Inject
    lateinit var resultsAdapter: AbstractMatchAdapter
    /**
     * Records the last state given to showState.
     */
    private var status: AddressStatus = AddressStatus.LOADING
    /**
     * These views are looked up lazily on first use, so they must not be touched before
     * setContentView. requireViewById throws if an id is missing from the layout.
     */
    private val searchEditText: EditText by lazy { requireViewById<EditText>(R.id.searchEditText) }
    private val postCodeClearCta: View by lazy { requireViewById<View>(R.id.postCodeClearCta) }
    private val addressLookupStatusLoadingLayout: View by lazy { requireViewById<View>(R.id.addressLookupStatusLoadingLayout) }
    private val addressLookupStatusErrorLayout: ViewGroup by lazy { requireViewById<ViewGroup>(R.id.addressLookupStatusErrorLayout) }
    private val addressLookupEnterAddressManuallyBottomLayout: View by lazy { requireViewById<View>(R.id.addressLookupEnterAddressManuallyBottomLayout) }
    private val addressLookupStatusResultsRecyclerView: RecyclerView by lazy { requireViewById<RecyclerView>(R.id.addressLookupStatusResultsRecyclerView) }
    private val addressLookupEnterAddressManuallyCta: View by lazy { requireViewById<View>(R.id.addressLookupEnterAddressManuallyCta) }
    /**
     * Both error states share this text view and button, which are found inside the error layout.
     */
    private val errorMessageTextView: TextView by lazy {
        addressLookupStatusErrorLayout.requireViewById<TextView>(R.id.statusErrorMessageTextView)
    }
    private val enterManuallyErrorButton: Button by lazy {
        addressLookupStatusErrorLayout.requireViewById<Button>(R.id.addressLookupEnterAddressManuallyErrorButton)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        a_2.a(this)
        super.onCreate(savedInstanceState)

        // The layout must be set before the setup calls below, because they resolve the lazy
        // views.
        setContentView(R.layout.activity_address_lookup)

        // Both extras must be present, or !! throws. createIntent always puts both.
        searchString = intent.getStringExtra("INTENT_EXTRA_ADDRESS_LOOKUP_SEARCH_STRING")!!
        country = intent.getStringExtra("INTENT_EXTRA_ADDRESS_LOOKUP_COUNTRY")!!
        setupToolbarAndSearch()

        setupResultsList()

        setupEnterManuallyButtons()
    }

    override fun createPresenter(): BaseContract.Presenter {
        return presenter
    }

    /**
     * showAddressDetails, hideLoading and showLoading all end here, so the presenter is detached
     * on each of those exits.
     */
    override fun finish() {
        presenter.onDetach()
        super.finish()
    }

    /**
     * RESULTS and EMPTY show the same views: the list plus the manual-entry bar. CONNECTION_ERROR
     * and NO_RESULTS both show the error layout and differ only in the message they set.
     */
    override fun showState(status: AddressStatus) {
        this.status = status
        when (status) {
            AddressStatus.LOADING -> {
                addressLookupStatusLoadingLayout.visibility = View.VISIBLE
                addressLookupStatusErrorLayout.visibility = View.GONE
                addressLookupEnterAddressManuallyBottomLayout.visibility = View.GONE
                addressLookupStatusResultsRecyclerView.visibility = View.GONE
            }
            AddressStatus.RESULTS,
            AddressStatus.EMPTY -> {
                addressLookupStatusLoadingLayout.visibility = View.GONE
                addressLookupStatusErrorLayout.visibility = View.GONE
                addressLookupEnterAddressManuallyBottomLayout.visibility = View.VISIBLE
                addressLookupStatusResultsRecyclerView.visibility = View.VISIBLE
            }
            AddressStatus.CONNECTION_ERROR -> {
                addressLookupStatusLoadingLayout.visibility = View.GONE
                addressLookupStatusErrorLayout.visibility = View.VISIBLE
                addressLookupEnterAddressManuallyBottomLayout.visibility = View.GONE
                addressLookupStatusResultsRecyclerView.visibility = View.GONE
                errorMessageTextView.text = this.resources.getString(R.string.address_lookup_network_error_msg)
            }
            AddressStatus.NO_RESULTS -> {
                addressLookupStatusLoadingLayout.visibility = View.GONE
                addressLookupStatusErrorLayout.visibility = View.VISIBLE
                addressLookupEnterAddressManuallyBottomLayout.visibility = View.GONE
                addressLookupStatusResultsRecyclerView.visibility = View.GONE
                errorMessageTextView.text = this.resources.getString(R.string.address_lookup_server_error_msg)
            }
        }
    }

    override fun showMatches(matches: List<String>) {
        resultsAdapter.updateMatches(matches)
    }

    override fun clearResults() {
        resultsAdapter.clearMatches()
    }

    /*
     * Selection of one of the results.
     */
    fun onMatchClicked(match: String) {
        // The search is cleared before the selection is requested.
        presenter.onClearSearch()
        presenter.selectAddress(country, match)
    }

    override fun showAddressDetails(addressDetails: AddressDetails) {
        // The caller reads the chosen details under this key.
        setResult(RESULT_OK, Intent().putExtra("INTENT_ADDRESS_DETAILS", addressDetails))
        finish() // finish activity
    }

    override fun hideLoading() {
        // No result is set on this path, so the caller gets RESULT_CANCELED.
        finish()
    }

    /*
     * Enter Address manually.
     */
    override fun showLoading() {
        // This result carries only a true flag under the manual-entry key and no address details.
        setResult(RESULT_OK, Intent().putExtra("INTENT_ENTER_ADDRESS_MANUALLY", true))
        finish() // finish activity
    }

    override fun showSearchError() {
        // Only the keyboard is hidden here. The visible layout is left unchanged.
        ViewUtils.hideKeyboardForCurrentFocus(this)
    }

    override fun onDestroy() {
        a_2.i(this)
        // The stream is unsubscribed first, so a pending debounced emission cannot reach the
        // presenter after the clear and cancel calls.
        textChangesSubscription?.unsubscribe()
        presenter.onClearSearch()
        presenter.onCancelSearch()
        super.onDestroy()
    }

    private fun setupToolbarAndSearch() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.let { actionBar ->
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_tertiary_dark)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }

        // RxTextView.textChanges emits the current text when subscribed. Because this setText
        // happens before the subscription below, the passed-in postcode is emitted after 300 ms
        // and triggers the first searchAddressesIfNeeded.
        searchEditText.setText(searchString)
        searchEditText.setOnEditorActionListener { textView, actionId, keyEvent -> // doSearch
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val text = searchEditText as EditText
                presenter.searchAddresses(country, text.text.toString())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Search on any text changes
        textChangesSubscription = RxTextView.textChanges(searchEditText as EditText)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map { charSequence: CharSequence -> charSequence.toString() }
                .subscribe {
                    presenter.searchAddressesIfNeeded(country, it)
                }

        // Clearing the field goes through the text stream too, so after the debounce the presenter
        // receives searchAddressesIfNeeded(country, "").
        postCodeClearCta.setOnClickListener { view ->
            a_2.a(view)
            try {
                searchEditText.setText("")
            } finally {
                a_2.a()
            }
        }
    }

    private fun setupResultsList() {
        // Adapter clicks are routed to onMatchClicked through this function reference.
        resultsAdapter.listener = ::onMatchClicked
        val recyclerView = addressLookupStatusResultsRecyclerView as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = resultsAdapter
    }

    /**
     * The bottom-bar button and the error-layout button both trigger the same presenter call, so
     * manual entry can be reached from the results states and from both error states.
     */
    private fun setupEnterManuallyButtons() {
        addressLookupEnterAddressManuallyCta.setOnClickListener { view ->
            a_2.a(view)
            try {
                presenter.onSuccess4()
            } finally {
                a_2.a()
            }
        }
        enterManuallyErrorButton.setOnClickListener { view ->
            a_2.a(view)
            try {
                presenter.onSuccess4()
            } finally {
                a_2.a()
            }
        }
    }

    override fun onPause() {
        a_2.g(this)
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        a_2.b(this)
        super.onPostCreate(savedInstanceState)
    }

    override fun onPostResume() {
        a_2.f(this)
        super.onPostResume()
    }

    override fun onRestart() {
        a_2.d(this)
        super.onRestart()
    }

    override fun onResume() {
        a_2.e(this)
        super.onResume()
    }

    override fun onStart() {
        a_2.c(this)
        super.onStart()
    }

    override fun onStop() {
        a_2.h(this)
        super.onStop()
    }

    companion object {
        /**
         * These extra keys must match the ones read in onCreate. The postcode becomes the initial
         * search string.
         */
        fun createIntent(context: Context, country: String, postCode: String): Intent {
            val intent = Intent(context, AddressLookupActivity::class.java)
            intent.putExtra("INTENT_EXTRA_ADDRESS_LOOKUP_SEARCH_STRING", postCode)
            intent.putExtra("INTENT_EXTRA_ADDRESS_LOOKUP_COUNTRY", country)
            return intent
        }
    }
}
