/*
 * Lets the user search addresses within a country: the toolbar search field sends query and
 * suggestion events to the presenter, which answers through showStatus, showMatches and
 * clearResults. Country and initial search text come from the arguments set by newInstance and are
 * read lazily. Picking a match, entering an address manually or selecting one goes back to the
 * presenter, and the last two finish with a FragmentExitValues result carrying an Intent extra.
 * onDestroy tears the presenter down before the fragment itself is destroyed.
 */
package app.addresslookup.view

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import bbm.addresslookup.R
import bbm.addresslookup.databinding.FragmentAddressLookupBinding
import bbm.addresslookup.view.adapter.BaseMatchAdapter
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import bbm.browse.view.ToolbarView
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.domain.model.AddressDetails
import com.velnerix.bbm.app.utils.KeyboardUtils
import connection.ClickTracer
import lookup.AddressLookupPresenter
import lookup.AddressLookupView
import lookup.LayoutIds
import lookup.ViewIds
import app.navigation3.FragmentExitValues
import app.search.state.ResultsState

class AddressLookupFragment : StatefulFragment(), AddressLookupView,
    ToolbarView.SearchListener {

    companion object {
        /**
         * Both values go under the keys that searchStringLazy and countryLazy later require, so an
         * instance created without these arguments throws on first read.
         */
        fun newInstance(country: String, postcode: String): AddressLookupFragment {
            val fragment = AddressLookupFragment()
            Bundle().apply {
                putString("INTENT_EXTRA_ADDRESS_LOOKUP_COUNTRY", country)
                putString("INTENT_EXTRA_ADDRESS_LOOKUP_SEARCH_STRING", postcode)
            }.let { args -> fragment.arguments = args }
            return fragment
        }
    }

    lateinit var presenter: AddressLookupPresenter
    lateinit var resultsAdapter: BaseMatchAdapter
    lateinit var mainToolbarSet: MainToolbarSet

    val binding by viewBinding(FragmentAddressLookupBinding::bind)
    private val toolbarType =
        bbm.browse.view.ToolbarMode.ADDRESS_LOOKUP_TOOLBAR
    private var status: ResultsState = ResultsState.LOADING
    /**
     * Looked up in the hosting activity rather than this fragment's layout, and !! throws if the
     * activity has no such view; there is no synchronization, so read it only from the main
     * thread.
     */
    private val specificSearchEditText: EditText by lazy(LazyThreadSafetyMode.NONE) {
        requireActivity().findViewById<EditText>(
            ViewIds.searchEditText
        )!!
    }
    private val searchStringLazy by lazy {
        // requireNotNull throws IllegalArgumentException whose message is the missing key.
        requireNotNull(arguments?.getString("INTENT_EXTRA_ADDRESS_LOOKUP_SEARCH_STRING")) {
            "INTENT_EXTRA_ADDRESS_LOOKUP_SEARCH_STRING"
        }
    }
    private val countryLazy by lazy {
        requireNotNull(arguments?.getString("INTENT_EXTRA_ADDRESS_LOOKUP_COUNTRY")) {
            "INTENT_EXTRA_ADDRESS_LOOKUP_COUNTRY"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Prefills the toolbar search with the initial search string and registers this fragment
        // to receive onQueryChanged and onSuggestionPicked.
        mainToolbarSet.showSearch(
            searchStringLazy,
            this
        )
        setupList()
        setupButtons()
    }

    private fun setupList() {
        // Adapter clicks arrive in onMatchClicked as the chosen match string.
        resultsAdapter.listener = ::onMatchClicked
        binding?.recyclerView?.let { listView ->
            listView.layoutManager = LinearLayoutManager(requireContext())
            listView.adapter = resultsAdapter
        }
    }

    private fun setupButtons() {
        // Both buttons end in the same presenter.navigateBack call, each wrapped by ClickTracer
        // enter and exit, with exit made certain by finally.
        binding?.firstButton?.setOnClickListener { handleBackClick(it) }
        binding?.secondButton?.setOnClickListener { handleClearClick(it) }
    }

    private fun handleBackClick(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onBackButtonClicked(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun onBackButtonClicked(view: View) {
        presenter.navigateBack()
    }

    private fun handleClearClick(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onClearButtonClicked(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun onClearButtonClicked(view: View) {
        presenter.navigateBack()
    }

    override fun getToolbarConfig(): ToolbarMode {
        return toolbarType
    }

    override fun getToolbar() = mainToolbarSet

    override val layoutResId get() = LayoutIds.searchLayout

    override fun onDestroy() {
        // Presenter teardown runs before super.onDestroy, in this order: onDestroy, then cancel
        // any lookup, then release.
        presenter.onDestroy()
        presenter.cancelLookup()
        presenter.release()
        super.onDestroy()
    }

    fun onMatchClicked(match: String) {
        // Any pending lookup is cancelled before the pick is passed on together with the country
        // from the arguments.
        presenter.cancelLookup()
        presenter.matchPicked(
            countryLazy,
            match
        )
    }

    /**
     * Records the state and switches visibility. LOADING shows only the toolbar include.
     * NO_RESULTS and CONNECTION_ERROR show the header and differ only in subtitle text. EMPTY and
     * RESULTS show the content layout and the list. When binding is null nothing changes, and the
     * stored status is not updated either.
     */
    override fun showStatus(status: ResultsState) {
        binding?.run {
            this@AddressLookupFragment.status = status
            when (status) {
                ResultsState.LOADING -> {
                    toolbarInclude.root.visibility = View.VISIBLE
                    headerLayout.visibility = View.GONE
                    contentLayout.visibility = View.GONE
                    recyclerView.visibility = View.GONE
                }
                ResultsState.NO_RESULTS -> {
                    toolbarInclude.root.visibility = View.GONE
                    headerLayout.visibility = View.VISIBLE
                    contentLayout.visibility = View.GONE
                    recyclerView.visibility = View.GONE
                    footerInclude.subtitleText.text =
                        resources.getString(R.string.no_results_sub_title_text)
                }
                ResultsState.EMPTY, ResultsState.RESULTS -> {
                    toolbarInclude.root.visibility = View.GONE
                    headerLayout.visibility = View.GONE
                    contentLayout.visibility = View.VISIBLE
                    recyclerView.visibility = View.VISIBLE
                }
                ResultsState.CONNECTION_ERROR -> {
                    toolbarInclude.root.visibility = View.GONE
                    headerLayout.visibility = View.VISIBLE
                    contentLayout.visibility = View.GONE
                    recyclerView.visibility = View.GONE
                    footerInclude.subtitleText.text =
                        resources.getString(R.string.generic_error_sub_title_text)
                }
            }
        }
    }

    override fun showMatches(matches: List<String>) = resultsAdapter.setItems(matches)

    override fun clearResults() { resultsAdapter.clearItems() }

    override fun onQueryChanged(searchText: String) { presenter.queryChanged(countryLazy, searchText) }

    override fun onSuggestionPicked(searchText: String) { presenter.suggestionPicked(countryLazy, searchText) }

    /**
     * The toolbar is reset after the inherited dismissal handling.
     */
    override fun onDismiss2() {
        super.onDismiss2()
        mainToolbarSet.reset()
    }

    override fun hideKeyboard() { KeyboardUtils.hideKeyboardFrom(specificSearchEditText) }

    /**
     * Manual entry returns only a boolean flag extra, while onAddressSelected returns the chosen
     * AddressDetails under a different key.
     */
    override fun onEnterManuallyClicked() { presenter.finishWithResult(createActivityResult(Intent().apply { putExtra(
        "INTENT_ENTER_ADDRESS_MANUALLY", true) })) }

    override fun onAddressSelected(addressDetails: AddressDetails) { presenter.finishWithResult(createActivityResult(Intent().apply { putExtra(
        "INTENT_ADDRESS_DETAILS", addressDetails) })) }

    /**
     * Wraps the Intent with request code 130 and RESULT_OK; both finishing paths use it.
     */
    private fun createActivityResult(intent: Intent) = FragmentExitValues(130, RESULT_OK, intent)

}
