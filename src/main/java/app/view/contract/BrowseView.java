/*
 * Declares what a browse screen view implements beyond QueueItView and FragmentNavigator. This
 * covers page and tab selection; counts, titles, headers and badges; menu and filter panels;
 * loading, empty, error and retry states; keyboard handling; list refresh and scrolling; the
 * search bar and hint; and navigation to another screen.
 */
package app.view.contract;

import bbm.browse.view.ToolbarMode;

import com.velnerix.bbm.app.base.activity.QueueItView;

import app.navigation.FragmentNavigator;
import app.navigation3.FragmentExitValues;

import java.util.List;

public interface BrowseView extends QueueItView, FragmentNavigator {

    void setPageIndex(int pageIndex);

    void showCount(int count);

    void closeMenu();

    void showFilterPanel();

    void reloadData();

    void setSelectedTab(int position);

    void showTitleText(String text);

    void showSubtitleText(String pageTitle);

    void dismissKeyboard();

    void onRetry();

    void clearFilters();

    void showFilterName(String categoryName);

    void openFilters();

    /**
     * Takes raw Class objects for the target screen and view model, so their types are not checked
     * at the call site.
     */
    void navigateToScreen(FragmentExitValues fragmentExitValues,
                          Class targetScreen,
                          Class viewModel, boolean b);

    /**
     * Takes a raw List, so element types go unchecked, and the count travels separately from the
     * list.
     */
    void showItems(List browseItems, int count);

    void showLoadingIndicator();

    void hideLoadingIndicator();

    void showEmptyMessage();

    void hideKeyboard();

    void showNetworkError();

    void showRetryButton();

    void hideRetryButton();

    void showHeader(String header);

    void showStatus(String maxCount);

    void refreshList();

    void showSortLabel(String sort);

    void showPlaceholder();

    void scrollToTop();

    void showSearchHint(String searchHint);

    void showBadge(String count);

    void clearCache();

    void showSpinner();

    void clearSelection();

    void showResults(ToolbarMode toolbarMode);

    /**
     * The only method here that returns a value.
     */
    int getSelectedCount();

    void showSearchBar();

    void restoreState();

    void openMenu();

    /**
     * Opens the account tab, behind the login screen when no one is signed in.
     */
    void openLogin();
}
