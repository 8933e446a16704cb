/*
 * Sets each dependency of a ProductSearchResultsFragment by writing it straight into the matching
 * field of the fragment, with one static method per field. Each method only assigns. It does no
 * null check, makes no copy and replaces any value already in the field, so if a method is called
 * twice the last value stays. None of the methods reads another field, so their order doesn't
 * matter to this code. The fragment's fields must be reachable from this package for these
 * assignments to compile.
 */
package app.browse.product.results.view;

import androidx.appcompat.widget.ListPopupWindow;

import app.adapter.ItemViewHolder;
import app.decoration.HorizontalDividerDecoration;
import app.view.products.ProductFilterView;
import app.query.stream.SortOptionsProvider;
import app.dispatchers.SchedulerProvider;

import bbm.browse.product.results.view.productadapter.ProductAdapter;
import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.StatusView;

import dagger.MembersInjector;

import bbm.browse.product.results.view.SortOptionsAdapter;

public abstract class ResultsViewInjector implements MembersInjector<ProductSearchResultsFragment> {
    public static void injectDefaultSortValues(ProductSearchResultsFragment injector, SortOptionsProvider defaultSortValues) {
        injector.defaultSortValues = defaultSortValues;
    }

    /**
     * The fragment keeps the very ListPopupWindow passed in, so it shares that instance with the
     * caller instead of building its own.
     */
    public static void injectListPopupWindow(ProductSearchResultsFragment injector, ListPopupWindow listPopupWindow) {
        injector.listPopupWindow = listPopupWindow;
    }

    public static void injectMainToolbarSetter(ProductSearchResultsFragment injector, MainToolbarSet mainToolbarSetter) {
        injector.mainToolbarSetter = mainToolbarSetter;
    }

    public static void injectPresenter(ProductSearchResultsFragment injector, ProductFilterView presenter) {
        injector.presenter = presenter;
    }

    public static void injectProductAdapter(ProductSearchResultsFragment injector, ProductAdapter productAdapter) {
        injector.productAdapter = productAdapter;
    }

    /**
     * The value is typed ItemViewHolder, and whatever instance arrives here is what the fragment
     * later holds under the name productOnScrollListener.
     */
    public static void injectProductOnScrollListener(ProductSearchResultsFragment injector, ItemViewHolder productOnScrollListener) {
        injector.productOnScrollListener = productOnScrollListener;
    }

    public static void injectSchedulerProvider(ProductSearchResultsFragment injector, SchedulerProvider schedulerProvider) {
        injector.schedulerProvider = schedulerProvider;
    }

    /**
     * A StatusView lands in the field named searchDelegate, and the reference is stored unchanged.
     */
    public static void injectSearchDelegate(ProductSearchResultsFragment injector, StatusView searchDelegate) {
        injector.searchDelegate = searchDelegate;
    }

    public static void injectSortOptionsAdapter(ProductSearchResultsFragment injector, SortOptionsAdapter sortOptionsAdapter) {
        injector.sortOptionsAdapter = sortOptionsAdapter;
    }

    public static void injectViewItemDecoration(ProductSearchResultsFragment injector, HorizontalDividerDecoration viewItemDecoration) {
        injector.viewItemDecoration = viewItemDecoration;
    }
}
