/*
 * Drives a product results screen by turning filter, sort and search events from the view into
 * SearchProductsRequest objects and passing them to the ProductContract service, together with one
 * of two lazily created callbacks. Results come back through those callbacks to the view, the
 * SearchTracker and the Navigator. Paged loads go through PageCallback, while sort changes and
 * fresh searches go through SearchCallback. The loading and endReached flags are shared by the
 * request methods and the callbacks. Loading is set before a paged or category request and cleared
 * by the load, empty, error and failure outcomes, so a request in flight blocks further paged
 * loads.
 */
package bbm.browse.product.results.presenter;

import bbm.browse.product.results.ProductResultsContract;
import bbm.browse.product.results.analytics.SearchTracker;
import bbm.browse.product.results.view.ProductResultsFragment;

import com.velnerix.bbm.app.domain.category.CategoryLoader2;
import com.velnerix.bbm.app.domain.model.Facet;
import com.velnerix.bbm.app.domain.model.Meta;
import com.velnerix.bbm.app.domain.model.Product;
import com.velnerix.bbm.app.domain.model.categories.Category;
import com.velnerix.bbm.app.domain.model.sort.Sorting;
import com.velnerix.bbm.app.domain.product.ProductContract;
import com.velnerix.bbm.app.domain.product.SearchProductsRequest;
import com.velnerix.bbm.navigation.Destination;
import com.velnerix.bbm.navigation.Navigator;

import java.util.List;
import java.util.Set;

public class ProductResultsPresenter implements ProductResultsContract.ResultsTracker, CategoryLoader2.CategoryCallback {

	/**
	 * Shared back destination for ProductResultsFragment, navigated to just before the presenter
	 * moves on to a category, a product or a link.
	 */
	private static final Destination.Back resultsTag = new Destination.Back(null, ProductResultsFragment.class, false);

	private final ProductResultsContract.ResultsView view;
	private final ProductContract searchService;
	private final CategoryLoader2 navigationService;
	private final SearchTracker tracker;
	private final Navigator eventBus;

	/**
	 * True while a paged or category request is outstanding; trackFilterChange refuses to start
	 * another request while it is set.
	 */
	private boolean loading;
	/**
	 * Set when a page load fails, when a page reports onLoading, or when category loading fails;
	 * only a replace call to trackFilterChange resets it.
	 */
	private boolean endReached;
	/**
	 * Both callbacks are created on first use by their getters and then reused for every later
	 * request.
	 */
	private SearchCallback searchCallback;
	private PageCallback pageCallback;

	public ProductResultsPresenter(
		ProductResultsContract.ResultsView view,
		ProductContract searchService,
		CategoryLoader2 navigationService,
		SearchTracker tracker,
		Navigator eventBus
	) {
		this.view = view;
		this.searchService = searchService;
		this.navigationService = navigationService;
		this.tracker = tracker;
		this.eventBus = eventBus;
	}

	@Override
	public void openProduct(Product product) {
		// Two destinations are sent in this order: the Logout instance first, then product details
		// carrying the view's current search term.
		eventBus.navigate(Destination.Logout.instance);
		eventBus.navigate(new Destination.ProductDetails(view.getSearchTerm(), product));
	}

	@Override
	public void trackFilterChange(String state, Sorting sorting, String facetId, Meta meta, boolean replace) {
		// A replace request starts a fresh result set, so the end flag is cleared before the guard
		// below reads it.
		if (replace) {
			endReached = false;
		}
		// && binds tighter than ||, so a call returns when a load is in flight, when the end is
		// reached, or when a non-null meta has no next page; a null meta never blocks.
		if (loading || endReached || meta != null && !meta.hasNext()) {
			return;
		}
		// Set before attaching, so a second call made before PageCallback fires returns early.
		loading = true;
		view.clearProducts();
		SearchProductsRequest request = new SearchProductsRequest();
		request.setQuery(state);
		request.setSort(sorting);
		// Page, filter state and category flag all come from the passed meta; a null meta gives a
		// null page, a null state and false.
		request.setPage(getNextPage(meta));
		request.setState(getFilterState(meta));
		request.setIsCategory(isCategoryPage(meta));
		// Facets come from the view's meta, not from the meta passed in.
		request.updateFacets(view.getMeta(), null);
		request.setCategoryId(facetId);
		searchService.attach(request, getPageCallback());
	}

	@Override
	public void trackSortChange(String currentQuery, Sorting currentSort, Sorting selectedSort, String facetId) {
		// Compares references: reselecting the same Sorting instance does nothing, while an equal
		// but distinct instance still triggers a search.
		if (currentSort == selectedSort) {
			return;
		}
		view.showProgress();
		SearchProductsRequest request = new SearchProductsRequest();
		request.setQuery(currentQuery);
		request.setSort(selectedSort);
		// Unlike a paged load, the state and category flag come from the view's current meta, and
		// no page is set.
		request.setState(getFilterState(view.getMeta()));
		request.setIsCategory(isCategoryPage(view.getMeta()));
		request.updateFacets(view.getMeta(), null);
		request.setCategoryId(facetId);
		searchService.attach(request, getSearchCallback());
	}

	@Override
	public void trackSearch(String currentState, Meta meta, Sorting currentSort, String facetId, boolean viaMenu, String meta2) {
		// Hides the bottom navigation before it opens the filtering screen with the current search
		// context.
		eventBus.navigate(new Destination.BottomNavVisibility(false));
		eventBus.navigate(new Destination.Filtering2(currentState, meta, currentSort, facetId, viaMenu, meta2));
	}

	@Override
	public void showProducts(List<Product> products, Meta meta, Meta meta2) {
		// Adds products only when the list is non-empty and meta2 has filtering that differs from
		// meta's, or when meta or its filtering is null; identical filtering in both leaves the
		// view untouched.
		if (products != null && !products.isEmpty() && meta2 != null && meta2.getFiltering() != null &&
			(meta == null || meta.getFiltering() == null || !meta.getFiltering().equals(meta2.getFiltering()))) {
			addProducts(products, meta2);
			view.collapseFilters();
			// Toggles the filter panel from the view's meta once the new products have been
			// appended.
			updateMeldaTro();
			showFilters(meta2);
		}
	}

	public ProductContract.ProductListView getSearchCallback() {
		if (searchCallback == null) {
			searchCallback = new SearchCallback();
		}
		return searchCallback;
	}

	public ProductContract.ProductListCallback getPageCallback() {
		if (pageCallback == null) {
			pageCallback = new PageCallback();
		}
		return pageCallback;
	}

	@Override
	public void showFilters(Meta meta) {
		// Reports the view's filtering flag, search term and selected sort to the tracker,
		// together with the given meta.
		tracker.trackSearchResults(view.isFiltering(), view.getSearchTerm(), view.getSelectedSort(), meta);
	}

	@Override
	public void clearResults() {
		// Clears loading so that later requests are not blocked, asks for the categories to be
		// loaded again, and detaches the search service.
		loading = false;
		navigationService.loadCategories();
		searchService.detach();
	}

	@Override
	public void onCategory(Category category) {
		view.hideProgress();
		loading = false;
		// Navigates back to the results destination before opening the catalog page for the
		// category.
		eventBus.navigate(resultsTag);
		eventBus.navigate(new Destination.Catalog.CatalogCategory(category));
	}

	@Override
	public void onCategoryError() {
		view.hideProgress();
		view.notifyDataChanged();
		loading = false;
		// Marks the end as reached, so paged loads are refused until a replace call comes in.
		endReached = true;
		view.showMessage("");
	}

	private boolean isProductCode(String state) {
		// Accepts only digits, at least six of them: "123456" matches, while "12345" and "12345a"
		// do not; a null state throws NullPointerException.
		return state.matches("^[0-9]{6,}$");
	}

	private void handleQuery(String state) {
		if (isProductCode(state)) {
			view.hideSpinner();
		}
		else {
			view.showSpinner();
		}
	}

	private void updateMeldaTro() {
		// Does nothing when the view has no meta; otherwise it shows the panel only when the
		// filtering has at least one facet menu.
		Meta meta = view.getMeta();
		if (meta != null) {
			if (meta.getFiltering() == null || meta.getFiltering().getFacetMenus() == null || meta.getFiltering().getFacetMenus().isEmpty()) {
				view.hideFilterPanel();
			}
			else {
				view.showFilterPanel();
			}
		}
	}

	private String getFilterState(Meta meta) {
		// Null-safe helpers: each returns null or false when meta, or its filtering, is missing.
		return meta != null && meta.getFiltering() != null ? meta.getFiltering().getState() : null;
	}

	private boolean isCategoryPage(Meta meta) {
		return meta != null && meta.isCategory();
	}

	private Integer getNextPage(Meta meta) {
		return meta != null ? meta.getNext() : null;
	}

	private void addProducts(List<Product> products, Meta meta) {
		view.appendProducts(products, meta);
		view.hideProgress();
		applySorting(meta);
	}

	private void applySorting(Meta meta) {
		if (meta != null && meta.getSorting() != null) {
			view.setSorting(meta.getSorting());
		}
	}

	@Override
	public void handleSearchResult(
		String currentQuery,
		Sorting sorting,
		String facetId,
		Integer next,
		Meta meta,
		boolean currentPage,
		String meta2,
		Set<Facet> facets,
		boolean viaSuggestion,
		List<Product> products,
		int resultType
	) {
		// The query is shown first whatever the resultType; values outside 0 to 4 do nothing more.
		view.showMessage(currentQuery);
		boolean isCategory;
		String filterState;
		SearchProductsRequest request;
		switch (resultType) {
			case 0:
				// Case 0 with products appends them; for the current page with a meta, it then
				// asks for the next page with replace false.
				if (products != null && !products.isEmpty()) {
					addProducts(products, meta);
					if (currentPage && meta != null) {
						trackFilterChange(currentQuery, sorting, facetId, meta, false);
					}
					break;
				}
				// Case 0 with no products starts a full search through SearchCallback instead.
				loading = true;
				view.showProgress();
				// A suggestion forces a category search even when meta does not mark a category
				// page.
				isCategory = isCategoryPage(meta) || viaSuggestion;
				filterState = getFilterState(meta);
				request = new SearchProductsRequest();
				request.setQuery(currentQuery);
				request.setSort(sorting);
				request.setState(filterState);
				request.setIsCategory(isCategory);
				request.updateFacets(view.getMeta(), null);
				// The meta2 facet id is sent only when there is no meta.
				request.setFacetId(meta == null ? meta2 : null);
				request.setCategoryId(facetId);
				request.setPage(next);
				// The facet list is set only when non-empty; otherwise the request keeps its own
				// default.
				if (facets != null && !facets.isEmpty()) {
					request.setFacetList(facets);
				}
				searchService.attach(request, getSearchCallback());
				break;

			case 1:
				// Case 1 hides the spinner for a product-code query and shows it otherwise, then
				// tracks the results.
				handleQuery(currentQuery);
				showFilters(meta);
				break;

			case 2:
				view.showEmptyState();
				break;

			case 3:
				view.notifyDataChanged();
				break;

			case 4:
				// Case 4 resolves the query as a category; onCategory or onCategoryError finishes
				// the request and clears loading.
				loading = true;
				view.showProgress();
				navigationService.loadCategory(currentQuery, this);
				break;
		}
	}

	/**
	 * Handles results of sort changes and fresh searches. onLoaded, onEmpty and onError clear
	 * loading; the other callbacks leave it as it is.
	 */
	private class SearchCallback implements ProductContract.ProductListView {

		@Override
		public void onLoaded(Meta meta, List<Product> products) {
			loading = false;
			showFilters(meta);
		}

		@Override
		public void onEmpty() {
			view.showEmptyState();
			loading = false;
		}

		@Override
		public void onError() {
			view.notifyDataChanged();
			loading = false;
		}

		@Override
		public void showEmpty2() {
			// When more pages remain, the filters are expanded; otherwise the spinner is shown and
			// the results are tracked with the view's meta.
			if (view.hasMorePages()) {
				view.expandFilters();
			}
			else {
				view.showSpinner();
				showFilters(view.getMeta());
			}
		}

		@Override
		public void showProduct(Product sku) {
			eventBus.navigate(resultsTag);
			// Opens product details with an empty search term and the view's more-pages flag.
			eventBus.navigate(new Destination.ProductDetails("", sku, view.hasMorePages(), false));
		}

		@Override
		public void showProducts(List<Product> products, Meta meta, String filter) {
			addProducts(products, meta);
			view.collapseFilters();
		}

		@Override
		public void showMessage(String state) {
			eventBus.navigate(resultsTag);
			// Treats state as a link path and navigates to it after the results destination.
			eventBus.navigate(new Destination.Link2.LinkWithPath(state));
		}
	}

	/**
	 * Handles paged loads started by trackFilterChange. Every outcome clears loading, and
	 * onLoading and onFailed also set endReached, which stops further pages.
	 */
	private class PageCallback implements ProductContract.ProductListCallback {

		@Override
		public void onLoaded(Meta meta, List<Product> products) {
			// Scrolls to the top before showing the page, then reports the results to the tracker.
			view.scrollToTop();
			view.showPage(meta, products);
			loading = false;
			showFilters(meta);
		}

		@Override
		public void onLoading() {
			view.showRefresh();
			loading = false;
			endReached = true;
		}

		@Override
		public void onFailed() {
			view.hideSearchBar();
			loading = false;
			endReached = true;
		}
	}
}
