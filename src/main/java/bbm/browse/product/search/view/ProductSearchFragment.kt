/*
 * Shows a search screen with recent searches and suggestions, acting as the presenter's view and
 * forwarding every click and query to the presenter. onViewCreated sets up both lists, starts the
 * presenter and feeds it the search bar's current text. onDismiss2 restores the text, subscribes
 * to the query streams and, if one was given, runs a query passed in at creation. onFinish clears
 * the status, drops the stream subscriptions and cancels the running search. View updates go
 * through a nullable binding, so calls that arrive when there is no view change nothing.
 */
package bbm.browse.product.search.view

import app.search.adapter.RecentSearchesContract
import app.search.adapter.SuggestContract
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bbm.browse.R
import bbm.browse.databinding.FragmentProductSearchBinding
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.StatusView
import bbm.browse.view.ToolbarMode
import app.query.stream.QueryRelay
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.model.searchsuggest.SearchSuggestData
import com.velnerix.bbm.app.domain.usecase.product.ProductImportUseCase
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.extension.setVisibleIf
import app.di.search.SearchPresenterContract
import app.di.search.SearchView
import rx.subscriptions.CompositeSubscription

class ProductSearchFragment : StatefulFragment(), SearchView, SuggestContract.SuggestItemClickListener,
    RecentSearchesContract.RecentItemClickListener {

    companion object {
        const val INTENT_EXTRA_GIVEN_QUERY = "INTENT_EXTRA_GIVEN_QUERY"

        fun newInstance(): ProductSearchFragment = ProductSearchFragment()

        /**
         * Stores the query in the fragment arguments, which Android keeps across recreation.
         * onDismiss2 reads it back through givenQuery and runs it as a search.
         */
        fun newInstanceWithQuery(givenQuery: String): ProductSearchFragment {
            val fragment = ProductSearchFragment()
            val args = Bundle()
            args.putString(INTENT_EXTRA_GIVEN_QUERY, givenQuery)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * These dependencies are lateinit and must be assigned before onViewCreated, which uses the
     * presenter, the adapters, the header delegate and the flag repository. Reading one that is
     * unset throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: SearchPresenterContract
    lateinit var searchSuggestAdapter: SuggestContract
    lateinit var recentSearchesAdapter: RecentSearchesContract
    lateinit var searchHeaderAdapterDelegate: StatusView
    lateinit var searchEventsBus: QueryRelay
    lateinit var featureFlagsRepository: FeatureFlagRepository

    lateinit var mainToolbarSetter: MainToolbarSet

    override fun getToolbar(): MainToolbarSet = mainToolbarSetter

    private val searchBarType = ToolbarMode.SEARCH_BAR
    override fun getToolbarConfig(): ToolbarMode = searchBarType

    /**
     * Holds the stream subscriptions made in onDismiss2. clear() unsubscribes them but leaves the
     * composite usable for later additions, unlike unsubscribe().
     */
    private val subscriptions = CompositeSubscription()

    // Any value under the key that is not a String is treated as absent.
    private val givenQuery: String? by lazy { arguments?.get(INTENT_EXTRA_GIVEN_QUERY) as? String }

    val binding by viewBinding(FragmentProductSearchBinding::bind)

    override val layoutResId = R.layout.fragment_product_search

    private fun setupRecyclerViews() {
        binding?.also { viewBinding ->
            configureRecyclerView(recentSearchesAdapter, viewBinding.recentSearchesRecyclerView)
            configureRecyclerView(searchSuggestAdapter, viewBinding.searchSuggestRecyclerView)
        }
    }

    private fun configureRecyclerView(listAdapter: RecyclerView.Adapter<*>, list: RecyclerView) {
        list.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(null)
            adapter = listAdapter
        }
    }

    /**
     * Suggested terms, recent items and streamed queries all reach onSearchTermSelected, each
     * tagged with its own entry method: TYPEAHEAD_ENTRY here, MANUAL_ENTRY for recent items and
     * the select stream, and null for a given query.
     */
    override fun onSuggestTermClick(item: String) {
        presenter.onSearchTermSelected(item, ProductImportUseCase.ProductEntryMethod.TYPEAHEAD_ENTRY)
    }

    override fun setSearchText(text: String) {
        searchHeaderAdapterDelegate.setText(text)
    }

    override fun showRecentSearches(recentSearches: List<String>) {
        binding?.titleTextView?.setText(R.string.recent_searches_title)
        recentSearchesAdapter.setRecentSearches(recentSearches)
    }

    override fun showSuggestions(suggestions: SearchSuggestData) {
        binding?.searchSuggestRecyclerView?.setVisibleIf(true)
        // The suggestion list is shown even when the data is empty; only the divider depends on
        // isNotEmpty.
        binding?.dividerSuggestions?.setVisibleIf(suggestions.isNotEmpty)
        searchSuggestAdapter.setSuggestData(suggestions)
    }

    override fun clearSuggestions() {
        binding?.let {
            it.searchSuggestRecyclerView.setVisibleIf(false)
            it.dividerSuggestions.setVisibleIf(false)
        }
    }

    override fun onSuggestProductClick(productId: String) {
        presenter.onTypeaheadEntryClicked(productId)
    }

    /**
     * Toggles the recent-searches title, list and divider together. The suggestion list is
     * controlled only by showSuggestions and clearSuggestions.
     */
    override fun setTypeaheadEnabled(isVisible: Boolean) {
        binding?.let {
            it.titleTextView.setVisibleIf(isVisible)
            it.recentSearchesRecyclerView.setVisibleIf(isVisible)
            it.dividerRecent.setVisibleIf(isVisible)
        }
    }

    override fun onRecentItemClick(item: String) {
        presenter.onSearchTermSelected(item, ProductImportUseCase.ProductEntryMethod.MANUAL_ENTRY)
    }

    override fun showNoRecentSearches() {
        binding?.titleTextView?.setText(R.string.search_header_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerViews()
        // The presenter is started before it receives the search bar's current text, so text
        // already typed is handled at once.
        presenter.onStart()
        presenter.onSearchTextChanged(searchHeaderAdapterDelegate.getText())

        binding?.let {
            // With the suggest flag on, the button is hidden and gets no listener. Otherwise it
            // stays as laid out and requests a barcode scan on click.
            if (featureFlagsRepository.isEnabled(FeatureFlag.SearchSuggestFeatureFlag)) {
                it.clearSearchButton.root.setVisibleIf(false)
            } else {
                it.clearSearchButton.root.setOnClickListener { presenter.onBarcodeScanRequested() }
            }
        }
    }

    override fun onSuggestCategoryClick(term: String, categoryId: String, attributeType: String) {
        presenter.searchInCategory(term, categoryId, attributeType)
    }

    /**
     * Clears the subscriptions first so no more text reaches the presenter, then cancels the
     * running search before the base class finishes.
     */
    override fun onFinish() {
        searchHeaderAdapterDelegate.clearStatus()
        subscriptions.clear()
        presenter.cancelSearch()
        super.onFinish()
    }

    override fun onDismiss2() {
        super.onDismiss2()

        presenter.restoreSearchText()

        // Emitted values are cast to String, so a value of any other type makes the cast throw
        // inside the subscriber.
        val subscription = searchEventsBus.firstStream()
            .subscribe { presenter.onSearchTextChanged(it as String) }

        // Values on this stream count as a confirmed query and are recorded as MANUAL_ENTRY.
        val selectQuerySubscription = searchEventsBus.secondStream()
            .subscribe {
                presenter.onSearchTermSelected(
                    it as String,
                    ProductImportUseCase.ProductEntryMethod.MANUAL_ENTRY
                )
            }

        subscriptions.addAll(subscription, selectQuerySubscription)

        // Runs only for a non-empty query. For example, newInstanceWithQuery("milk") puts milk
        // into the search bar and selects it with a null entry method, while null or "" skips both
        // steps.
        if (!givenQuery.isNullOrEmpty()) {
            givenQuery?.let {
                searchHeaderAdapterDelegate.setText(it)
                presenter.onSearchTermSelected(it, null)
            }
        }
    }

    // The search runs behind the base switcher's loader.
    override fun showLoading() {
        containerBinding.baseLoaderView.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // Switches the base container to its content before the loader is hidden.
        showContent2()
        containerBinding.baseLoaderView.visibility = View.GONE
    }

    override fun showSuggestionsFor(searchTerm: String?) {
        // The term may be null and is passed to the adapter unchanged.
        searchSuggestAdapter.setQuery(searchTerm)
    }
}
