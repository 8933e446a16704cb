/*
 * Fragment that shows a list of categories in a RecyclerView. Its ViewSwitcher moves between a
 * status panel (child 0, holding the loader, the error texts and the retry button) and the list
 * (child 1). An optional category id comes from the arguments, and a null id means all-categories
 * mode, which picks the search-bar toolbar and the adapter's header rows. The presenter, adapter,
 * toolbar setter and search bar are set from outside by CategoryFragmentMembersInjector. The
 * presenter drives the screen through the CategoryView callbacks, and clicks and lifecycle events
 * are passed back to it.
 */
package com.velnerix.bbm.categories.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbm.browse.view.MainToolbarSetter;
import bbm.browse.view.SearchHeaderAdapterDelegate;
import bbm.browse.view.ToolbarTheme;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerix.bbm.app.base.BrowseFragment;
import com.velnerix.bbm.app.domain.model.categories.Category;
import com.velnerix.bbm.app.view.LoaderImageView;
import com.velnerix.bbm.categories.CategoryContract;
import com.velnerix.bbm.categories.R;

import java.util.List;

public class CategoryFragment extends BrowseFragment implements CategoryContract.CategoryView {

    /**
     * Argument key: newInstance(String) writes it and onCreate reads it back into categoryId.
     */
    public static final String INTENT_EXTRA_CATEGORY_ID = "INTENT_EXTRA_CATEGORY_ID";

    CategoryContract.CategoryPresenter presenter;

    BaseCategoriesAdapter adapter;

    @BindView(R.id.category_list)
    RecyclerView categoryRecyclerView;
    @BindView(R.id.loader)
    LoaderImageView loader;

    @BindView(R.id.errorHeadingTextView)
    TextView errorHeadingTextView;
    @BindView(R.id.errorSubHeadingTextView)
    TextView errorSubHeadingTextView;

    @BindView(R.id.viewSwitcher)
    ViewSwitcher viewSwitcher;
    @BindView(R.id.errorRetryButton)
    View retryButton;
    @BindView(R.id.scan_barcode_button)
    View scanBarcodeButton;
    MainToolbarSetter toolbarConfig;
    SearchHeaderAdapterDelegate searchBar;

    /**
     * Stays null when there are no arguments or no id, and isAllCategories() treats null as
     * all-categories mode.
     */
    private String categoryId;

    /**
     * Sets no arguments, so categoryId stays null and the fragment runs in all-categories mode.
     */
    public static CategoryFragment newInstance() {
        return new CategoryFragment();
    }

    public static CategoryFragment newInstance(final String categoryId) {
        CategoryFragment categoryFragment = new CategoryFragment();

        Bundle intentExtras = new Bundle();
        intentExtras.putString(INTENT_EXTRA_CATEGORY_ID, categoryId);

        categoryFragment.setArguments(intentExtras);

        return categoryFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fragment made with the no-argument newInstance() has no bundle, so this guard is
        // needed before reading it.
        if (getArguments() != null) {
            categoryId = getArguments().getString(INTENT_EXTRA_CATEGORY_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_categories, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The @BindView fields are null until this call, so it must come before any use of them
        // below.
        ButterKnife.bind(this, view);
        categoryRecyclerView.setHasFixedSize(true);
        // Needs the adapter to be injected already.
        categoryRecyclerView.setAdapter(adapter);
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        categoryRecyclerView.setNestedScrollingEnabled(false);

        // Called only after the views are bound, so the presenter's callbacks can safely touch
        // them. It passes the id, which is null in all-categories mode.
        presenter.showError(categoryId);
    }

    @Override
    public void clearCategories() {
        // Child 0 is the status panel. This shows the loader there and hides the retry button and
        // both error texts.
        viewSwitcher.setDisplayedChild(0);
        loader.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        errorHeadingTextView.setVisibility(View.GONE);
        errorSubHeadingTextView.setVisibility(View.GONE);
    }

    @Override
    protected MainToolbarSetter getBrowseView() {
        return toolbarConfig;
    }

    @Override
    public void showProgress() {
        // Hides only the loader and leaves the displayed child as it is.
        loader.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        // Shows the status panel with the generic fail title and the network error body.
        showError(getString(R.string.generic_fail_title), getString(R.string.facets_network_error_body));
    }

    @Override
    public void showCategories(List<Category> categories) {
        // Child 1 is the list. In all-categories mode the adapter adds its header and support
        // rows, so 3 categories with 2 subcategories give 7 rows.
        viewSwitcher.setDisplayedChild(1);
        adapter.submitCategories(categories, isAllCategories());
    }

    @Override
    public void onPagerReset() {
        super.onPagerReset();

        presenter.showLoading();
    }

    @Override
    public void onPause() {
        presenter.hideLoading();

        super.onPause();
    }

    @Override
    public ToolbarTheme getBrowseModel() {
        // A null categoryId gives SEARCH_BAR, and any set id gives TITLE.
        return isAllCategories() ?
                ToolbarTheme.SEARCH_BAR :
                ToolbarTheme.TITLE;
    }

    @Override
    public void selectCategory(Category category) {
        presenter.showCategory(category);
    }

    @Override
    public void openCategory(String query) {
        searchBar.setQuery(query);
    }

    @Override
    public void showRetry() {
        searchBar.setHint("");
    }

    @Override
    public void showErrorCode(int visibility) {
        // The int goes straight to setVisibility, so callers must pass View.VISIBLE, INVISIBLE or
        // GONE.
        scanBarcodeButton.setVisibility(visibility);
    }

    /**
     * Texts are set before the views become visible. retryButton lets the user repeat the initial
     * presenter call.
     */
    private void showError(String tittle, String subTittle) {
        viewSwitcher.setDisplayedChild(0);
        loader.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
        errorHeadingTextView.setText(tittle);
        errorSubHeadingTextView.setText(subTittle);
        errorHeadingTextView.setVisibility(View.VISIBLE);
        errorSubHeadingTextView.setVisibility(View.VISIBLE);
    }

    private boolean isAllCategories() {
        return categoryId == null;
    }

    @OnClick(R.id.errorRetryButton)
    public void onRetryClicked() {
        // Repeats the same presenter call made in onViewCreated.
        presenter.showError(categoryId);
    }

    @OnClick(R.id.scan_barcode_button)
    public void onScanBarcodeButtonClicked() {
        // The scan-barcode button is routed to presenter.retry().
        presenter.retry();
    }
}
