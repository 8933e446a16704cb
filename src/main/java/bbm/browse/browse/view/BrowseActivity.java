/*
 * Runs the main tabbed browsing screen. It has a tab container fed by the injected
 * NavigationPagerAdapter, a bottom navigation view, a toolbar and banners, and forwards most
 * view-contract callbacks to the CustomerDataView presenter, the ToolbarView or the injected
 * routers. onCreate inflates the binding, so any callback that touches binding depends on it
 * having run. On recreation it restores the saved toolbar mode and back-arrow state; on first
 * creation only, it turns a URL from the launching intent into a search. Back handling and
 * navigateToScreen walk the current tab's TabNavigationFragment. The network receiver is
 * registered in onResume and unregistered in onPause.
 */
package bbm.browse.browse.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.config2.AccountSettings;
import app.navigation.Callbacks;
import app.navigation2.FragmentFactory;
import app.navigation3.Destination;
import app.navigation3.FragmentExitValues;
import app.navigation3.FragmentNavigationHandler;
import app.query.stream.QueryRelay;
import app.view.contract.BrowseView;
import app.view.contract.CustomerDataView;
import bbm.browse.R;
import bbm.browse.app.navigation.NavigationPagerAdapter;
import bbm.browse.app.navigation.TabNavigationFragment;
import bbm.browse.browse.view.navigationview.BasketCountView;
import bbm.browse.product.search.view.ProductSearchFragment;
import bbm.browse.sitebuilder.view.SiteBuilderFragment;
import bbm.browse.view.AddToBasketBannerView;
import bbm.browse.view.ErrorView;
import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ProgressView;
import bbm.browse.view.StatusView;
import bbm.browse.view.TextNotifier;
import bbm.browse.view.ToolbarMode;
import bbm.browse.view.ToolbarView;
import binding.MainLayoutBinding;

import com.velnerix.bbm.app.base.BaseFragment;
import com.velnerix.bbm.app.base.Marker2;
import com.velnerix.bbm.app.base.activity.ActivityView;
import com.velnerix.bbm.app.base.activity.BaseActivity;
import com.velnerix.bbm.app.domain.model.CustomerData;
import com.velnerix.bbm.app.feedback.SurveyFeedbackController;
import com.velnerix.bbm.app.net.protection.ApiGuardInitializer;
import com.velnerix.bbm.app.utils.IntentUtils;
import com.velnerix.bbm.app.view.navigationview.ItemClickListener;
import com.velnerix.bbm.router.dialog.DialogEvent;
import com.velnerix.bbm.router.dialog.DialogLauncher;

import logging.Logger2;
import basket.BasketCallback;
import app.network.BrowseRouter;
import app.network.NetworkMonitor;
import com.velnerix.bbm.app.view.navigationview.ItemsProvider;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * The main activity; navigation between the different hosts of fragments and application events happens here.
 */
public class BrowseActivity
        extends BaseActivity
        implements BrowseView, MainToolbarSet.ToolbarCallback2, ProgressView.ProgressCallback, ToolbarView.ToolbarListener,
        ErrorView.ErrorViewCallback, TextNotifier.TextNotifierCallback, Callbacks.Listener, BrowseRouter,
        ItemClickListener.ItemSelectionListener, BasketCallback, QueryRelay.QueryRelayProvider, StatusView, Marker2,
        FragmentNavigationHandler, DialogLauncher, AddToBasketBannerView.ConfirmationListener {
    /**
     * Tracks whether layoutListener is attached to the root view's tree observer.
     * registerLayoutListener and showEmptyMessage set it, and reloadData clears it.
     * showEmptyMessage checks it so it does not attach the same listener a second time.
     */
    boolean listenerRegistered;

    /**
     * Receives most forwarded UI events, and is also the object createPresenter hands to the base
     * activity.
     */
    @NonNull
    CustomerDataView presenterHost;
    /**
     * Relay for search text: onSearch passes its query to emitFirst and showHeader passes its
     * header to emitSecond. queryRelay exposes the same object to other components.
     */
    @NonNull
    QueryRelay bottomBar;

    /**
     * Toolbar controller, attached to the toolbar layout in onCreate. Its setSearchEnabled and
     * isSearchVisible pair serves as the back-arrow flag that onSaveInstanceState saves and
     * onCreate restores.
     */
    @NonNull
    ToolbarView presenter;
    @NonNull
    FragmentFactory appContext;

    @NonNull
    IntentFilter networkFilter;
    @NonNull
    MainLayoutBinding binding;
    @NonNull
    AccountSettings sessionStore;
    /**
     * Built by addBanner during onCreate. It sits in overlayContainer only while shown: showBanner
     * adds it and removeBanner takes it out.
     */
    @NonNull
    AddToBasketBannerView addToBasketBanner;
    /**
     * Pager adapter for the tab container. Its primary item is the current tab's
     * TabNavigationFragment, which getNavigationState returns.
     */
    @NonNull
    NavigationPagerAdapter navigator;
    @NonNull
    ItemsProvider itemsProvider;


    /**
     * Created once in registerLayoutListener. showEmptyMessage reattaches this same instance after
     * reloadData has removed it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    @NonNull
    FragmentNavigationHandler router;
    @NonNull
    DialogLauncher dialogRouter;
    /**
     * Registered with networkFilter in onResume and unregistered in onPause.
     */
    @NonNull
    NetworkMonitor networkReceiver;
    @NonNull
    ApiGuardInitializer protection;
    /**
     * Basket counter updated by setPageIndex and showCount. It is separate from
     * binding.navigationView, which handles tab highlighting and keyboard-driven visibility.
     */
    @NonNull
    BasketCountView navigationView;
    @NonNull
    SurveyFeedbackController feedbackManager;

    @NonNull
    ProgressView siteBuilderView;

    public BrowseActivity() {
        listenerRegistered = false;
    }

    /**
     * Returns the intent's data string, falling back to the Uri extra named intentData. It returns
     * null when the intent is null or has neither. For example, an intent with both a data URI and
     * an intentData extra yields the data string, and the extra is ignored.
     */
    @Nullable
    private String extractIntentUrl(@Nullable Intent intent) {
        if (intent == null) {
            return null;
        }

        final String dataString = intent.getDataString();
        final Uri intentDataUri = intent.getParcelableExtra("intentData");

        String rawUrl = null;
        if (dataString != null) {
            rawUrl = dataString;
        } else if (intentDataUri != null) {
            rawUrl = intentDataUri.toString();
        }

        return rawUrl;
    }

    /**
     * Makes contentContainer visible again, undoing hideContent.
     */
    @Override
    public void dismissKeyboard() {
        binding.contentContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        binding.contentContainer.setVisibility(View.GONE);
    }

    @Override
    public void onBack() {
        // The presenter's form is reset first. The back arrow is then requested through
        // updateBackArrowVisibility, which does nothing while a ProductSearchFragment is hosted.
        presenterHost.resetForm();
        updateBackArrowVisibility(true);
    }

    @Override
    public void hideKeyboard() {
        presenter.clearSearch();
    }

    @Override
    public void clearCache() {
        // The barcode scan result comes back in onActivityResult with request code 80.
        startActivityForResult(getActivityIntentProvider().getStoreFinderIntent(this), 80);
    }

    /* Uses the layout's toolbar as the action bar. */
    private void initToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    }

    /**
     * Checks if the current active fragment is the site builder fragment and if yes, uses its "keep alive" flag to
     * decide how a back press is handled.
     *
     * @return True if the fragment extends {@link SiteBuilderFragment} and its keep-alive flag is set.
     */
    boolean isSiteBuilderFragment() {
        // When this returns true, onBackPressed ignores the press entirely, including the
        // back-arrow update.
        if (getNavigationState().getHostedFragment() instanceof SiteBuilderFragment) {
            return ((SiteBuilderFragment) getNavigationState().getHostedFragment()).shouldKeepAlive();
        } else {
            return false;
        }
    }

    /**
     * Checks if the current active fragment extends {@link BaseFragment} and uses its "keep alive" flag to
     * decide how a back press is handled.
     *
     * @return True if the fragment extends {@link BaseFragment} and its keep-alive flag is set.
     */
    boolean isCurrentFragmentDismissable() {
        // When this returns true, onBackPressed skips popping the child back stack and switching
        // tabs, but still updates the back arrow.
        if (getNavigationState().getHostedFragment() instanceof BaseFragment) {
            return ((BaseFragment) getNavigationState().getHostedFragment()).shouldKeepAlive();
        } else {
            return false;
        }
    }

    @Override
    public void showSpinner() {
        TabNavigationFragment navigationFragment = getNavigationState();
        // This is one of only two places that check the navigation host for null. If no tab host
        // is available yet, neither the root reset nor the toolbar change happens.
        if (navigationFragment != null) {
            navigationFragment.navigateRootAnimated(true);
            presenter.setSearchEnabled(false);
        }
    }

    /**
     * Retrieves the navigation fragment of the current tab.
     *
     * @return the current navigation host.
     */
    private TabNavigationFragment getNavigationState() {
        // showSpinner and updateBackArrowVisibility check this result for null; every other caller
        // uses it directly.
        return navigator.getPrimaryItem();
    }

    /**
     * onItemSelected and hideRetryButton call this whether or not the banner is currently in
     * overlayContainer.
     */
    private void removeBanner() {
        addToBasketBanner.dismiss();
        binding.overlayContainer.removeView(addToBasketBanner);
    }

    /* Creates the add-to-basket banner. */
    private void addBanner() {
        // The banner is built here but not attached, with its width matching the parent.
        // showBanner adds it to overlayContainer on demand.
        addToBasketBanner = new AddToBasketBannerView(this);
        addToBasketBanner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addToBasketBanner.setCallback(this);
    }

    @Override
    public void refreshList() {
        onActionClicked(getString(R.string.F));
    }

    @Override
    public void setSubtitle(String subtitle) {
        presenterHost.setSubtitle(subtitle);
    }

    /* Update the visibility of the back arrow unless a product search is shown. */
    private void updateBackArrowVisibility(boolean forceShow) {
        // forceShow goes straight to setRefreshing: onBack passes true and restoreState passes
        // false. Nothing happens while a ProductSearchFragment is hosted or when there is no tab
        // host.
        if (getNavigationState() != null && !(getNavigationState().getHostedFragment() instanceof ProductSearchFragment)) {
            presenterHost.setRefreshing(forceShow);
        }
    }

    @Override
    public void onTextChanged(String message) {
        binding.successBanner.showMessage(message);
    }

    @Override
    public void onConfirmed(AddToBasketBannerView.ConfirmationType confirmationType) {
        presenterHost.finishView();
    }

    @Override
    public void onCancelled() {
        binding.errorBanner.dismiss();
    }

    @Override
    public void clearFilters() {
        presenterHost.showEmptyState();
    }

    @Override
    public void setText(String text) {
        presenter.setTitle(text);
    }

    @Override
    public void reset() {
        presenter.resetToolbar();
    }

    @Override
    public void openFilters() {
        binding.toolbarBinding.filterPanel.setVisibility(View.GONE);
    }

    @Override
    public void showFilterName(String filterName) {
        presenterHost.showInfo(filterName);
    }

    @Override
    public void clearStatus() {
        presenter.clearSearch();
    }

    @Override
    public void showTitleText(String str) {
        startActivity(getActivityIntentProvider().getDeepLinkIntent(this, str));
    }

    @Override
    public void setSelectedTab(int tabIndex) {
        // The tab container and the bottom navigation highlight must receive the same index, or
        // the highlighted item and the shown tab drift apart.
        binding.tabContainer.setCurrentTab(tabIndex);
        binding.navigationView.setActiveItem(tabIndex);
    }

    @Override
    public void scrollToTop() {
        binding.toolbarBinding.filterPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearSelection() {
        Toast.makeText(BrowseActivity.this, getString(R.string.F), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActionClicked(String message) {
        binding.errorBanner.showMessage(message);
    }

    @Override
    public void show(@NotNull DialogEvent event, @NotNull Function0 onDismiss) {
        dialogRouter.show(event, onDismiss);
    }

    @Override
    public void showStatus(String status) {
        presenter.setSubtitle(status);
    }

    @Override
    public void showSubtitleText(String s) {
        // Wraps the text in a SubmitNewPassword destination and sends it through navigate to the
        // injected router.
        navigate(new Destination.SubmitNewPassword(s));
    }

    @Override
    public void navigate(Destination... destinations) {
        // Hands destinations to the injected FragmentNavigationHandler rather than processing them
        // in this activity, even though the activity implements the same interface.
        router.navigate(destinations);
    }

    @Override
    public void setPageIndex(int index) {
        navigationView.setBasketCountAndNotify(index);
    }

    public static Intent createIntent(@NonNull final Context context) {
        return new Intent(context, BrowseActivity.class);
    }

    @Override
    public void removeFragment(Fragment fragment) {
        // Goes through addFragment and then replaceFragment. The fragment therefore replaces the
        // hosted one with a back-stack entry and scroll to top, and the back-arrow flag is turned
        // on.
        addFragment(fragment, true);
    }

    @Override
    public void showCount(int count) {
        // clearBasketBadge uses this with a count of 0.
        navigationView.setBasketCount(count);
    }

    @Override
    public void setIconRes(int resource) {
        presenter.setTitleRes(resource);
    }

    @Override
    public void onSearch(String query) {
        bottomBar.emitFirst(query);
    }

    @Override
    public void onStop(int position) {
        presenterHost.setCount(position);
    }

    @Override
    public void setTheme2(@NonNull ToolbarMode mode) {
        presenterHost.showBrowseData(mode);
    }

    @Override
    public void onStart4(int position) {
        presenterHost.setTabPosition(position);
    }

    @Override
    public void addFragment(Fragment fragment, boolean insert) {
        // Scroll to top is always requested, and insert becomes the addToBackStack flag of
        // replaceFragment.
        replaceFragment(fragment, insert, true);
    }

    @Override
    public void showHeader(String header) {
        bottomBar.emitSecond(header);
    }

    private void registerLayoutListener() {
        // A fresh listener bound to rootLayout is created and attached here. Later reattachment in
        // showEmptyMessage reuses this same instance.
        layoutListener = new LayoutListener(binding.rootLayout);
        binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        listenerRegistered = true;
    }

    @Override
    public void reloadData() {
        // Detaches the keyboard listener and hides the bottom navigation. Until showEmptyMessage
        // runs, keyboard changes no longer toggle the navigation view.
        binding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        binding.navigationView.setViewVisibility(View.GONE);
        listenerRegistered = false;
    }

    @Override
    public void setTitle(String title) {
        presenterHost.showErrorMessage(title);
    }

    @Override
    public void onRetry() {
        binding.errorBanner.showResource(R.string.o);
    }

    @Override
    public void onItemSelected(int position, boolean selected) {
        removeBanner();
        binding.errorBanner.dismiss();
        presenterHost.setItemSelected(position, selected);
    }

    @Override
    public void showEmptyMessage() {
        // Reverses reloadData by reattaching the existing listener and showing the navigation
        // view. The flag makes repeated calls attach the listener only once.
        if (listenerRegistered == false) {
            binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            binding.navigationView.setViewVisibility(View.VISIBLE);
            listenerRegistered = true;
        }
    }

    @Override
    public void showResults(ToolbarMode status) {
        presenter.setMode(status);
    }

    @Override
    public String getText() {
        return presenter.getTitle();
    }

    @Override
    public void onSubmit(String query) {
        presenterHost.showMessage(query);
    }

    @Override
    public void showRetryButton() {
        showBanner();
    }

    private void showBanner() {
        // indexOfChild returns -1 when the banner is not yet a child. Adding it again while
        // attached would throw, because a view can have only one parent.
        if (binding.overlayContainer.indexOfChild(addToBasketBanner) == -1) {
            binding.overlayContainer.addView(addToBasketBanner);
        }
        // The message is set on every call, even when the banner was already attached.
        addToBasketBanner.showResource(R.string.p);
    }

    @Override
    public void hideRetryButton() {
        removeBanner();
    }

    @Override
    public void showFilterPanel() {
        binding.toolbarBinding.filterPanel.setVisibility(View.VISIBLE);
    }

    /* An order-history link: the account tab, then the order history (behind login when signed out). */
    @Override
    public void closeMenu() {
        presenterHost.showDialog();
    }

    @Override
    public int getSelectedCount() {
        return binding.tabContainer.getCurrentTab();
    }

    @Override
    public void showPlaceholder() {
        // Switches to tab index 2 and keeps the bottom navigation in step. It then resets that tab
        // to its root without animation and clears the back-arrow flag.
        binding.tabContainer.setCurrentTab(2);
        binding.navigationView.setActiveItem(2);
        getNavigationState().navigateRoot(true, false);
        presenter.setSearchEnabled(false);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.log("Navigating BrowseActivity onCreate");
        binding = MainLayoutBinding.inflate(getLayoutInflater());
        // setContentView must come before initToolbar, whose findViewById looks the toolbar up in
        // this layout.
        setContentView(binding.getRoot());
        initToolbar();
        // Restore the toolbar mode saved in onSaveInstanceState.
        ToolbarMode defaultMode = ToolbarMode.NONE;
        if (savedInstanceState != null && savedInstanceState.containsKey("CURRENT_THEME_STATE_KEY")) {
            defaultMode = (ToolbarMode) savedInstanceState.get("CURRENT_THEME_STATE_KEY");
        }
        // NONE is never used as the attached mode. A missing saved key and a saved NONE both end
        // up as SEARCH_BAR.
        if (defaultMode == ToolbarMode.NONE) {
            defaultMode = ToolbarMode.SEARCH_BAR;
        }
        presenter.attachTo(binding.toolbarBinding.getRoot(), this, defaultMode);
        // The layout transition on errorBanner animates changes to its children, such as messages
        // shown by onActionClicked.
        binding.errorBanner.setLayoutTransition(new LayoutTransition());
        addBanner();
        binding.navigationView.setItemsProvider(itemsProvider);
        binding.navigationView.addSelectionListener(this);
        // The offscreen limit equals the adapter's page count, so it covers every tab.
        binding.tabContainer.setOffscreenPageLimit(navigator.getCount());
        binding.tabContainer.setAdapter(navigator);

        // Registered after the binding and navigation view are set up, before a link's destination
        // can ask for it again (showEmptyMessage); this also sets listenerRegistered.
        registerLayoutListener();

        final String rawUrl = extractIntentUrl(getIntent());

        // Only process the URL on the first creation of the activity.
        if (savedInstanceState == null && rawUrl != null) {
            // The presenter receives the raw URL at once. The search on the same URL follows only
            // once the tab host reports ready.
            presenterHost.showSnackbar(rawUrl);

            // Run the search once the tab host is ready, then select the first tab.
            this.navigator.setHostReadyListener(() -> performSearchOnMainThread(rawUrl));
            setSelectedTab(0);
        }

        // The back-arrow state is restored only on recreation; a fresh launch keeps whatever
        // attachTo set.
        if (savedInstanceState != null) {
            presenter.setSearchEnabled(
                    savedInstanceState.getBoolean("IS_BACK_ARROW_VISIBLE_STATE_KEY", false));
        }
        // The presenter's onCreate runs last, after the binding, the tabs, the layout listener and
        // any URL handling are in place.
        presenterHost.onCreate();
    }

    @Override
    public void onBackPressed() {
        // Order of checks: a keep-alive site builder fragment swallows the press completely.
        // Otherwise, a keep-alive BaseFragment or a successful child pop consumes it. Failing
        // both, the tab container steps back a tab and the highlight follows, and only when that
        // also fails does super finish the activity. Afterwards, the back arrow is set from
        // whether the tab is at its root.
        if (!isSiteBuilderFragment()) {
            if (!isCurrentFragmentDismissable()
                    && !getNavigationState().popChildBackStack()) {
                if (binding.tabContainer.goBack()) {
                    binding.navigationView.setActiveItem(binding.tabContainer.getCurrentTab());
                } else {
                    super.onBackPressed();
                }
            }
            presenter.setSearchEnabled(!getNavigationState().isAtRoot());
        }
    }

    @Override
    public void openMenu() {
        // Same tab switch as showPlaceholder, but to index 1. Clearing the search term is posted
        // to the toolbar root, so it runs after the current work on the UI thread.
        binding.tabContainer.setCurrentTab(1);
        binding.navigationView.setActiveItem(1);
        getNavigationState().navigateRoot(true, false);
        presenter.setSearchEnabled(false);
        binding.toolbarBinding.getRoot().post(this::clearSearchTerm);
    }

    private void performSearch(String query) {
        presenterHost.showTitle(query);
    }

    /**
     * Handler to perform a search on the main thread.
     *
     * @param query The search term.
     */
    private void performSearchOnMainThread(final String query) {
        // Posts to the main looper even when already on it. The search therefore runs after the
        // current work, including the ready callback that called this method.
        new Handler(Looper.getMainLooper()).post(() -> performSearch(query));

    }

    @Override
    protected void onNewIntent(@Nullable Intent intent) {
        super.onNewIntent(intent);

        final String rawUrl = extractIntentUrl(intent);
        // The URL is extracted now but handled in a post on tabContainer. A null URL is passed on
        // to showTitle unchanged.
        binding.tabContainer.post(() -> handleNewSearchIntent(rawUrl));
    }

    /**
     * Handles intents delivered to the activity while it is already running (via onNewIntent).
     *
     * @param rawUrl The URL extracted from the new intent.
     */
    private void handleNewSearchIntent(final String rawUrl) {
        presenterHost.showTitle(rawUrl);
    }

    public void hideSearchPanel() {
        presenter.setSearchEnabled(false);
    }

    public boolean isNavigationAtRoot() {
        return getNavigationState().isAtRoot();
    }

    /**
     * Clears the currently active search term.
     */
    private void clearSearchTerm() {
        presenter.setTitle("");
    }

    /**
     * Restores the initial tab navigation state.
     * If the navigation is already at the root, the search panel is hidden.
     * Otherwise, a back arrow is shown to allow the user to return.
     */
    private void restoreInitialTab() {
        if (isNavigationAtRoot()) {
            hideSearchPanel();
        } else {
            showBackArrow();
        }
    }

    @Override
    public void openLogin() {
        presenterHost.dismissDialog();
    }

    @Override
    public void showBadge(String url) {
        IntentUtils.openUrl(this, url);
    }

    public void showBackArrow() {
        presenter.setSearchEnabled(true);
    }

    @Override
    public void clearBasketBadge() {
        showCount(0);
    }

    @Override
    public void showSortLabel(String sortLabel) {
        presenterHost.showToast(sortLabel);
    }

    @Override
    public void showSearch(String text, ToolbarView.SearchListener listener) {
        presenter.showSuggestions(text, listener);
    }

    @Override
    public void showSearchBar() {
        // Passes the AccountSettings language value to IntentUtils.openUrl.
        IntentUtils.openUrl(this, sessionStore.getLanguage());
    }

    @Override
    public void restoreState() {
        // Update the visibility of the back arrow.
        updateBackArrowVisibility(false);
        presenter.showSearchBar();
    }

    /* Stores the toolbar mode and the back arrow visibility to restore them after the activity is recreated. */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key names match those read in onCreate. ToolbarMode is stored as a Serializable and
        // cast back there.
        outState.putSerializable("CURRENT_THEME_STATE_KEY", presenter.getMode());
        outState.putBoolean("IS_BACK_ARROW_VISIBLE_STATE_KEY", presenter.isSearchVisible());
    }

    @Override
    public void replaceFragment(@NotNull final Fragment fragment, final boolean addToBackStack, final boolean scrollToTop) {
        // Every replacement turns the back-arrow flag on, whatever addToBackStack is. The null
        // third argument is passed through as is.
        getNavigationState().replaceFragment(fragment, addToBackStack, null, scrollToTop);
        presenter.setSearchEnabled(true);
    }

    /* Broadcast receiver management */
    @Override
    protected void onPause() {
        presenterHost.onPause();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, for example when onResume's registration never ran. The exception is logged
        // instead of rethrown, and super.onPause still runs.
        if (networkReceiver != null) {
            try {
                unregisterReceiver(networkReceiver);
            } catch (IllegalArgumentException e) {
                Logger2.logException(e, "Trying to unregister an already unregistered NetworkInfoReceiver.");
            }
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenterHost.onResume();
        // Registers on every resume, paired with the unregister in onPause.
        registerReceiver(networkReceiver, networkFilter);
    }

    @Override
    public void showLoadingIndicator() {
        presenterHost.clearInput();
    }

    @Override
    public void hideLoadingIndicator() {
        presenterHost.showProgress();
    }

    @Override
    public void onReloadRequested() {
        presenterHost.refreshScreen();
    }

    @Override
    public void onDismissRequested() {
        presenterHost.dismissDialog();
    }

    private class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final View view;

        public LayoutListener(View rootLayout) {
            this.view = rootLayout;
        }

        /* Hides the bottom navigation view while the keyboard is showing and shows it again otherwise. */
        @Override
        public void onGlobalLayout() {
            final Rect keyboardViewRef = new Rect();
            // Worked example: with a root view 2000 px tall and a visible frame 1200 px high, the
            // 800 px gap exceeds 2000 / 4 = 500, so the keyboard counts as shown. A 1900 px frame
            // leaves a 100 px gap, so the bar is shown.
            view.getWindowVisibleDisplayFrame(keyboardViewRef);
            // Keyboard is showing
            if (view.getRootView().getHeight() - (keyboardViewRef.bottom - keyboardViewRef.top) >
                    view.getRootView().getHeight() / 4) {
                binding.navigationView.setViewVisibility(View.GONE);
            } else {
                // Showing is posted rather than done inline, so the visibility change happens
                // after the current layout pass.
                view.post(this::showBottomBar);
            }
        }

        private void showBottomBar() {
            binding.navigationView.setViewVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNetworkChanged() {
        presenterHost.hideProgress();
    }

    @Override
    @NotNull
    public ActivityView createPresenter() {
        // The base activity receives the same injected presenter that handles the forwarded
        // events.
        return presenterHost;
    }

    @Override
    public void showItems(@NotNull List items, int selectedPosition) {
        startActivity(getActivityIntentProvider().getCategoryIntent(this, items, selectedPosition));
    }

    @Override
    public void navigateToScreen(@org.jetbrains.annotations.Nullable FragmentExitValues finishes,
                                 @org.jetbrains.annotations.Nullable Class rootComponent,
                                 @org.jetbrains.annotations.Nullable Class screenClass,
                                 boolean animated) {

        // current may be null. In that case the reset check runs only when rootComponent is null,
        // and the loop below is skipped.
        Fragment current = getNavigationState().getHostedFragment();

        // Reset once when no root class is given or the hosted fragment's class is a supertype of it.
        if (rootComponent == null || current != null && current.getClass().isAssignableFrom(rootComponent)) {
            getNavigationState().resetToRoot(animated);
            current = getNavigationState().getHostedFragment();
        }

        // Keep resetting until the hosted fragment is of the screen class or the navigation is at its root.
        while (screenClass != null && current != null && !screenClass.isAssignableFrom(current.getClass())) {
            // The root check comes before each reset. It ends the loop once the tab is at its
            // root, even if no fragment of screenClass was found.
            if (isNavigationAtRoot()) {
                break;
            }
            getNavigationState().resetToRoot(animated);
            current = getNavigationState().getHostedFragment();
        }

        // Deliver the result to the fragment that is now hosted.
        if (finishes != null) {
            Fragment destinationFragment = getNavigationState().getHostedFragment();
            if (destinationFragment != null) {
              // The stored request code, result code and intent are handed straight to the newly
              // hosted fragment's onActivityResult.
              destinationFragment.onActivityResult(finishes.getRequestCode(), finishes.getResultCode(), finishes.getIntent());
            }
        }
    }

    @Override
    public void showNetworkError() {
        // Posted so that restoreInitialTab reads the tab's root state after pending work on
        // tabContainer.
        binding.tabContainer.post(this::restoreInitialTab);
    }

    @Override
    protected void onActivityResult(
            final int requestCode,
            final int resultCode,
            final Intent data
            ) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            // A result without data ends handling here, so handleBarcodeResult never receives a
            // null intent.
            return;
        }

        final CustomerData customerData = data.getParcelableExtra("INTENT_EXTRA_CUSTOMER_DATA");
        // Request code 40 with a customer data extra goes to the presenter. Every result with data
        // is still posted to handleBarcodeResult, which acts only on request code 80.
        if (requestCode == 40 && customerData != null) {
            presenterHost.showCustomerData(customerData);
        }

        // The barcode result is handled asynchronously, after the customer data.
        binding.tabContainer.post(
                () -> handleBarcodeResult(
                        requestCode,
                        resultCode,
                        data
                )
        );
    }

    /* Handle the result of the barcode scan started with request code 80. */
    private void handleBarcodeResult(final int requestCode, final int resultCode, final Intent data) {
        // Only an OK result for request code 80 is handled. A barcode extra is opened through the
        // presenter; otherwise the not-available flag hides progress. Any other result is ignored.
        if (requestCode == 80 && resultCode == RESULT_OK) {
            if (data.hasExtra("INTENT_EXTRA_BARCODE")) {
                final String barcode = data.getStringExtra("INTENT_EXTRA_BARCODE");
                presenterHost.openUrl(barcode);
            } else if (data.getBooleanExtra("INTENT_EXTRA_BARCODE_SCANNING_NOT_AVAILABLE", false)) {
                presenterHost.hideProgress();
            }
        }
    }

    @Override
    public QueryRelay queryRelay() {
        return bottomBar;
    }

    @Override
    public void onPageReset() {
        presenterHost.refreshScreen();
    }

    @Override
    public void navigateBack() {
        // Runs the same sequence of checks as a hardware back press.
        onBackPressed();
    }

    @Override
    public void showSearchHint(@NotNull String hint) {
        presenter.setSearchHint(hint);
    }
}
