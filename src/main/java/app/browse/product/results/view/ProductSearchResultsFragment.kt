/*
 * Shows product search results in a scrolling list, with a sort popup, a result-count footer and a
 * selected-facet badge, and passes view events to an injected presenter that also holds the
 * current sorting and meta. onCreate first loads any saved sort and meta into the presenter and
 * then reads the fragment arguments into it. onViewCreated then wires the click handlers, the list
 * and the popup. The presenter answers through the ProductResultsView callbacks, which fill the
 * product adapter, update the text views or show status, empty and error pages. Sorting and meta
 * are written to the saved state and read back when the fragment is recreated.
 */
package app.browse.product.results.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import bbm.browse.R
import bbm.browse.databinding.FragmentProductSearchResultsBinding
import bbm.browse.product.results.view.productadapter.ProductAdapter
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.StatusView
import bbm.browse.view.ToolbarMode
import app.click.ActivityCallbacks
import com.zennonix.checkAvailability.CheckAvailabilityDialog as AddItemManuallyDialog
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.domain.model.Meta
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.sort.Sorting
import com.velnerix.bbm.app.domain.usecase.product.ProductImportUseCase
import com.velnerix.bbm.app.utils.DisplayUtils
import com.velnerix.bbm.app.utils.StringFormatter
import com.velnerix.bbm.extension.setVisibleIf
import app.decoration.HorizontalDividerDecoration
import design.R as DesignR
import app.adapter.ItemViewHolder
import javax.inject.Inject
import app.view.products.ProductFilterView
import app.view.products.ProductResultsView
import rx.Observable
import app.dispatchers.SchedulerProvider
import bbm.browse.product.results.view.SortOptionsAdapter
import app.query.stream.SortOptionsProvider
import connection.ClickTracer
import java.util.concurrent.TimeUnit

class ProductSearchResultsFragment : StatefulFragment(),
    ProductResultsView,
    ProductAdapter.ProductClickListener,
    ActivityCallbacks {

    /**
     * Keys shared by the fragment arguments, the saved-state bundle and the filter result intent,
     * plus two request codes; INTENT_EXTRA_SORT and INTENT_EXTRA_META are used both as arguments
     * and in saved state.
     */
    companion object {
        private val INTENT_EXTRA_STORE_ID = "INTENT_EXTRA_STORE_ID"
        private val INTENT_EXTRA_IS_A_DEEP_LINK = "INTENT_EXTRA_IS_A_DEEP_LINK"
        private val INTENT_EXTRA_IS_A_PRODUCT_DEEP_LINK = "INTENT_EXTRA_IS_A_PRODUCT_DEEP_LINK"
        private val INTENT_EXTRA_ORIGIN_LINK = "INTENT_EXTRA_ORIGIN_LINK"
        private val INTENT_EXTRA_QUERY = "INTENT_EXTRA_QUERY"
        private val INTENT_EXTRA_META = "INTENT_EXTRA_META"
        private val INTENT_EXTRA_SEARCH_TYPE = "INTENT_EXTRA_SEARCH_TYPE"
        private val INTENT_EXTRA_FILTER_FACET_TOGGLE = "INTENT_EXTRA_FILTER_FACET_TOGGLE"
        private val INTENT_EXTRA_IS_CATEGORY = "INTENT_EXTRA_IS_CATEGORY"
        private val INTENT_EXTRA_CATEGORY_ID = "INTENT_EXTRA_CATEGORY_ID"
        private val INTENT_EXTRA_SORT = "INTENT_EXTRA_SORT"
        private val INTENT_EXTRA_PRODUCTS = "INTENT_EXTRA_PRODUCTS"
        private val INTENT_EXTRA_START_FLAG = "INTENT_EXTRA_START_FLAG"
        private val INTENT_EXTRA_PAGE_NUMBER_SEARCH = "INTENT_EXTRA_PAGE_NUMBER_SEARCH"
        /**
         * REQUEST_FILTER is the only code checked in onActivityResult; REQUEST_STORE is only
         * passed when the store finder is started through the activity.
         */
        private val REQUEST_FILTER = 20
        private val REQUEST_STORE = 80
    }

    /**
     * All injected fields must be set before onCreate, because readArguments already calls
     * presenter and defaultSortValues; reading a lateinit field before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewItemDecoration: HorizontalDividerDecoration
    @Inject
    lateinit var productOnScrollListener: ItemViewHolder
    @Inject
    lateinit var sortOptionsAdapter: SortOptionsAdapter
    @Inject
    lateinit var listPopupWindow: ListPopupWindow
    @Inject
    lateinit var presenter: ProductFilterView
    @Inject
    lateinit var searchDelegate: StatusView
    @Inject
    lateinit var defaultSortValues: SortOptionsProvider
    @Inject
    lateinit var mainToolbarSetter: MainToolbarSet
    @Inject
    lateinit var productAdapter: ProductAdapter
    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Nullable because the view may not exist; every use goes through ?. so view updates made
     * while no view exists do nothing.
     */
    val binding: FragmentProductSearchResultsBinding? by viewBinding(FragmentProductSearchResultsBinding::bind)

    override fun getToolbar(): MainToolbarSet = mainToolbarSetter

    /**
     * The search bar appears only when both presenter checks are false, for example hasMoreResults
     * false and isFilterOpen false; if either is true the toolbar shows a title.
     */
    override fun getToolbarConfig(): ToolbarMode = if (!isFiltered() && !hasQueryOrCategory())
        ToolbarMode.SEARCH_BAR else ToolbarMode.TITLE

    override val layoutResId get() = DesignR.layout.fragment_product_search_results

    /**
     * Attach hides the presenter's filter panel and detach shows it again, so the two calls stay
     * paired.
     */
    override fun onAttached() = presenter.setFilterPanelVisible(false)

    override fun onDetached() = presenter.setFilterPanelVisible(true)

    /**
     * Only a successful filter result with data is handled, and super is called only inside that
     * branch. A missing product list becomes an empty list, while a missing meta is passed on as
     * null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK && data != null) {
            val products = data.getParcelableArrayListExtra<Product>(INTENT_EXTRA_PRODUCTS) ?: emptyList()
            val meta = data.getParcelableExtra<Meta>(INTENT_EXTRA_META)
            presenter.showProducts(products, meta)
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Arguments are read after the saved state is restored. Sort and meta from the arguments have
     * already been removed after the first creation, so on recreation the restored sort and meta
     * stay in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreState(savedInstanceState)
        readArguments()
    }

    override fun onDestroyView() {
        presenter.showSortDialog()
        super.onDestroyView()
    }

    /**
     * Writes the presenter's sorting and meta under the same keys that restoreState reads, so they
     * survive recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) = with(presenter) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(INTENT_EXTRA_SORT, sorting)
        outState.putParcelable(INTENT_EXTRA_META, meta)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(presenter) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupRecyclerView()

        // Sort options are loaded into the adapter before the popup is given that adapter.
        with(sortOptionsAdapter) {
            setSortings(defaultSortValues.getSortOptions())
        }
        // Marks the current sorting, already set from saved state or arguments in onCreate, before
        // the adapter is attached. A sort is applied when the popup is dismissed, not on item
        // click. The width is the widest measured row plus the padding dimen, truncated to Int:
        // 240.0 + 32.0 gives 272.
        with(listPopupWindow) {
            setModal(true)
            sorting?.let { sortOptionsAdapter.setSelectedSorting(it) }
            setAdapter(sortOptionsAdapter)
            setOnDismissListener { applySortSelection() }
            setOnItemClickListener { parent, view, position, id ->
                trackedSortItemSelected(parent, view, position, id)
            }
            setAnchorView(binding?.badgeLayout)
            setContentWidth((DisplayUtils.measureListMaxWidth(sortOptionsAdapter, requireContext()) +
                    resources.getDimension(DesignR.dimen.popup_width_padding)).toInt())
        }

        // A non-null category from the presenter becomes the title; otherwise the filters are
        // reset.
        val query = category
        if (query != null) showTitle(query) else resetFilters()
    }

    /**
     * Both listeners go through the traced wrappers rather than calling the handlers directly.
     */
    private fun setupClickListeners() {
        binding?.apply {
            badgeLayout.setOnClickListener {
                trackedSortClick(it)
            }
            headerLayout.setOnClickListener {
                trackedRetryClick(it)
            }
        }
    }

    private fun onSortClick(view: View) = showSortPopup()

    private fun onRetryClick(view: View) = retrySearch()

    private fun setupRecyclerView() {
        // The list uses the injected scroll listener and divider decoration; setHasFixedSize tells
        // RecyclerView that adapter changes do not alter the list's own size.
        binding?.let { b ->
            with(b.thumbnailList) {
                setHasFixedSize(true)
                adapter = productAdapter
                layoutManager = LinearLayoutManager(null)
                addOnScrollListener(productOnScrollListener)
                addItemDecoration(viewItemDecoration)
            }
        }
    }

    // Each handler runs between the click tracer's enter and exit calls.
    private fun trackedSortItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        ClickTracer.onItemClickEnter(view, position)
        // try/finally makes sure the exit call runs even when the handler throws, so every enter
        // call is paired with an exit.
        try {
            onSortItemSelected(parent, view, position, id)
        }
        finally {
            ClickTracer.onItemClickExit()
        }
    }

    private fun trackedSortClick(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onSortClick(view)
        }
        finally {
            ClickTracer.onClickExit()
        }
    }

    private fun trackedRetryClick(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onRetryClick(view)
        }
        finally {
            ClickTracer.onClickExit()
        }
    }

    /**
     * The same adapter selection goes to both applySorting and setSorting. Because this runs on
     * every dismiss, closing the popup without picking an item reapplies the current selection.
     */
    private fun applySortSelection() {
        presenter.applySorting(sortOptionsAdapter.selectedSorting)
        presenter.setSorting(sortOptionsAdapter.selectedSorting)
    }

    /**
     * Only marks the chosen row; the delayed dismiss then triggers applySortSelection through the
     * dismiss listener.
     */
    private fun onSortItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        sortOptionsAdapter.selectSorting(position)
        dismissPopupAfterDelay()
    }

    /**
     * Does nothing when there are no arguments. String keys default to null.
     */
    private fun readArguments() = arguments?.run {
        presenter.showSearchTitle(getString(INTENT_EXTRA_STORE_ID, null))
        if (containsKey(INTENT_EXTRA_SORT)) {
            presenter.setSorting(defaultSortValues.findSortingByKey(getString(INTENT_EXTRA_SORT, null)))
            remove(INTENT_EXTRA_SORT)
        }
        presenter.showQuery(getString(INTENT_EXTRA_QUERY, null))
        presenter.setRefreshing(getBoolean(INTENT_EXTRA_IS_CATEGORY, false))
        presenter.setSortLabel(getString(INTENT_EXTRA_FILTER_FACET_TOGGLE, null))
        presenter.showCategory(getString(INTENT_EXTRA_CATEGORY_ID, null))
        // getInt returns 0 for a missing key, so both an absent page and page 0 become null; a
        // page of 3 is passed on as 3.
        presenter.setPageNumber(getInt(INTENT_EXTRA_PAGE_NUMBER_SEARCH).takeIf { it != 0 })
        
        // One-shot keys are removed once they are used, so a later onCreate with the same
        // arguments does not apply them again. Keys that are read but never removed, such as store
        // id, query and origin link, are applied on every creation.
        if (containsKey(INTENT_EXTRA_START_FLAG)) {
            presenter.setResultCount(getInt(INTENT_EXTRA_START_FLAG, 0))
            remove(INTENT_EXTRA_START_FLAG)
        }

        if (containsKey(INTENT_EXTRA_PRODUCTS)) {
            // A key that is present but holds a null list still gives the presenter an empty
            // ArrayList.
            presenter.showFilters(getParcelableArrayList<Product>(INTENT_EXTRA_PRODUCTS) ?: ArrayList())
            remove(INTENT_EXTRA_PRODUCTS)
        }

        if (containsKey(INTENT_EXTRA_SEARCH_TYPE)) {
            // The stored string must match a ProductEntryMethod constant exactly, because valueOf
            // throws IllegalArgumentException for any other value; a null string passes null.
            presenter.showFacets(getString(INTENT_EXTRA_SEARCH_TYPE)?.let { ProductImportUseCase.ProductEntryMethod.valueOf(it) })
            remove(INTENT_EXTRA_SEARCH_TYPE)
        }

        if (containsKey(INTENT_EXTRA_META)) {
            presenter.setMeta(getParcelable<Meta>(INTENT_EXTRA_META))
            remove(INTENT_EXTRA_META)
        }


        if (containsKey(INTENT_EXTRA_IS_A_DEEP_LINK)) {
            presenter.setFiltersEnabled(getBoolean(INTENT_EXTRA_IS_A_DEEP_LINK))
            remove(INTENT_EXTRA_IS_A_DEEP_LINK)
        }
        // Origin link is read but never removed, so it is applied on every creation.
        presenter.showBrand(getString(INTENT_EXTRA_ORIGIN_LINK, null))

        if (containsKey(INTENT_EXTRA_IS_A_PRODUCT_DEEP_LINK)) {
            presenter.setLoading(getBoolean(INTENT_EXTRA_IS_A_PRODUCT_DEEP_LINK))
            remove(INTENT_EXTRA_IS_A_PRODUCT_DEEP_LINK)
        }
    }

    private fun retrySearch() = presenter.hideSortDialog()

    private fun showSortPopup() = listPopupWindow.show()

    /**
     * Waits for the popup_dismiss_delay integer resource in milliseconds on the io scheduler, then
     * dismisses on the main thread, where the popup must be handled. The subscription is not
     * stored, and the lint annotation covers that ignored result.
     */
    @SuppressLint("CheckResult")
    private fun dismissPopupAfterDelay() = Observable
        .timer(resources.getInteger(DesignR.integer.popup_dismiss_delay).toLong(), TimeUnit.MILLISECONDS, schedulerProvider.io())
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.mainThread())
        .subscribe { listPopupWindow.dismiss() }

    /**
     * With no saved bundle nothing is set, so only the arguments feed the presenter.
     */
    private fun restoreState(savedInstanceState: Bundle?) = savedInstanceState?.run {
        presenter.setSorting(getParcelable<Sorting>(INTENT_EXTRA_SORT))
        presenter.setMeta(getParcelable<Meta>(INTENT_EXTRA_META))
    }

    /**
     * Zero hides the badge; the count is capped for display, so 5 shows "5" and 150 shows "99+".
     */
    private fun updateFacetsCount(selectedFacetsCount: Int) = binding?.run {
        priceText.setVisibleIf(selectedFacetsCount > 0)
        priceText.text = getString(R.string.selected_facets_count,
            if (selectedFacetsCount > 99) "99+" else "$selectedFacetsCount")
    }

    /**
     * The total result count is formatted with formatInteger and placed into the
     * search_results_count string in the footer.
     */
    private fun updateResultsCount(meta: Meta) = binding?.run {
        footerText.text = getString(
            StringFormatter.pickIfEquals(
                meta.totalResults, R.string.search_results_count, R.string.search_results_count),
            StringFormatter.formatInteger(meta.totalResults))
    }

    private fun isFiltered() = presenter.hasMoreResults()

    private fun hasQueryOrCategory() = presenter.isFilterOpen()

    override fun showLoadingFooter() {
        productAdapter.showMessage(
            resources.getString(R.string.loading_footer_title),
            resources.getString(R.string.loading_footer_message)
        )
    }

    override fun hideLoadingFooter() = productAdapter.clear()

    override fun showLoadMoreError() = productAdapter.showEmptyState()

    override fun appendProducts(sorting: List<Sorting>) = sortOptionsAdapter.setSortings(sorting)

    /**
     * Adds the first page together with meta.hasNext, then updates the footer count and facet
     * badge from the same meta before showing the content.
     */
    override fun showInitialProducts(products: List<Product>, meta: Meta) {
        productAdapter.addItems(products, meta.hasNext)
        updateResultsCount(meta)
        updateFacetsCount(meta.selectedFacetsCount)
        showContent2()
    }

    /**
     * The empty state's visibility comes from whether the scroll listener reports itself as
     * expandable.
     */
    override fun showNoResults() = presenter.setEmptyVisible(productOnScrollListener.isExpandable())

    /**
     * Shows the empty page with the presenter's current query in the title.
     */
    override fun hideEmptyView() = showEmptyPage(getString(R.string.no_results_title, presenter.query), getString(R.string.no_results_message))

    override fun onProductClicked(product: Product) =presenter.showProduct(product)

    /**
     * Results are cleared before the base dismiss handling runs.
     */
    override fun onDismiss2() {
        presenter.clearResults()
        super.onDismiss2()
    }

    /**
     * Disables the header and paints the title and cover in the disabled_text colour;
     * restorePosition turns the header and title back on.
     */
    override fun scrollToFirst() {
        binding?.run {
            headerLayout.isEnabled = false
            val color = ContextCompat.getColor(requireContext(), DesignR.color.disabled_text)
            titleText.setTextColor(color)
            coverImage.setColorFilter(color)
        }
    }

    override fun showErrorDialog() {
        productAdapter.showMessage(
            resources.getString(R.string.error_dialog_title),
            resources.getString(R.string.error_dialog_message)
        )
    }

    override fun showSearchBar() {
        // Jumps straight to the first item without animation.
        binding?.thumbnailList?.scrollToPosition(0)
    }

    override fun hideSearchBar() = showEmptyPage(getString(R.string.info_page_title), getString(R.string.info_page_message))

    override fun showFilterBadge() = showErrorPage(getString(R.string.filter_error_title), getString(R.string.filter_error_message), getString(R.string.error_page_action))

    override fun clearProducts() = presenter.resetFilters()

    /**
     * The same title goes to both the text and the status shown by the search delegate.
     */
    override fun showEmptyMessage(title: String) =  with(searchDelegate) {
        setText(title)
        showStatus(title)

    }

    /**
     * Uses setItems with meta.hasNext, while showInitialProducts uses addItems.
     */
    override fun updateProducts(meta: Meta, products: List<Product>) = productAdapter.setItems(products, meta.hasNext)

    override fun onRetry() {
        // Closing through the dialog's callback clears the presenter's results.
        AddItemManuallyDialog.show(parentFragmentManager) { presenter.clearResults() }
    }

    override fun restorePosition() {
        binding?.run {
            headerLayout.isEnabled = true
            titleText.isEnabled = true
        }
    }

    /**
     * Started through the activity with REQUEST_STORE, a code that this fragment's
     * onActivityResult does not handle.
     */
    override fun onEmptyAction() =
        requireActivity().startActivityForResult(activityIntentProvider.getStoreFinderIntent(requireContext()), REQUEST_STORE)

    override fun onErrorAction() {
        // The result count is reset to 0 before the no-results state is shown.
        presenter.setResultCount(0)
        showNoResults()
    }

    /**
     * Same title as hideEmptyView, but with a retry message and an action label.
     */
    override fun showRetry() = showEmptyPage(
        getString(R.string.no_results_title, presenter.query),
        getString(R.string.retry_message),
        getString(R.string.retry_action))

    /**
     * Error page reusing the shared error_page_action label, the same one showFilterBadge uses.
     */
    override fun dismissLoading() = showErrorPage(getString(R.string.loading_error_title), getString(R.string.loading_error_message), getString(R.string.error_page_action))

}
