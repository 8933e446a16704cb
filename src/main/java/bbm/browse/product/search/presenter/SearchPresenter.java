/*
 * Drives the product search screen by reacting to view events, running product searches and
 * type-ahead suggestions, and turning search outcomes into navigation. Typed text arrives in
 * onHintSelected, which stores it as pendingQuery and, when the suggest feature flag is on, asks
 * the suggest use case for completions that come back through showSuggestions. A submitted query
 * arrives in onQueryChanged, which saves it as a recent search and attaches this presenter to the
 * search use case. The result callbacks then navigate using the stored query. onResume detaches
 * both use cases and hides progress.
 */
package bbm.browse.product.search.presenter;

import bbm.browse.product.search.ProductSearchContract;

import com.velnerix.bbm.app.domain.model.Meta;
import com.velnerix.bbm.app.domain.model.Product;
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag;
import com.velnerix.bbm.app.domain.product.ProductContract;
import com.velnerix.bbm.app.domain.product.SearchProductsRequest;
import com.velnerix.bbm.app.net.model.recent.RecentSearch;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import com.velnerix.bbm.app.l.SessionStore;
import com.velnerix.bbm.navigation.Destination;
import com.velnerix.bbm.navigation.Navigator;
import com.velnerix.bbm.detail.data.TypeAheadContract;

import java.util.List;
import timber.log.Timber;

/**
 * Plays three roles at once: the presenter the view calls, the product-list callback handed to
 * searchUseCase.attach, and the type-ahead callback handed to suggestUseCase.
 */
public class SearchPresenter implements ProductSearchContract.SearchPresenter, ProductContract.ProductList2View, TypeAheadContract.TypeAheadCallback {

    private final ProductSearchContract.SearchView2 view;
    private final SessionStore recentSearchStore;
    private final ProductContract searchUseCase;
    private final TypeAheadContract suggestUseCase;
    private final FeatureFlagRepository featureFlags;
    private final Navigator eventBus;
    /**
     * Last non-null query passed to onQueryChanged, read by the navigation callbacks; it stays
     * null until the first submission.
     */
    private String query;
    /**
     * Latest text from onHintSelected, replayed to the view by onSubmitClicked; it is null until
     * text first arrives.
     */
    private String pendingQuery;

    public SearchPresenter(ProductSearchContract.SearchView2 view, SessionStore recentSearchStore, ProductContract searchUseCase, TypeAheadContract suggestUseCase, FeatureFlagRepository featureFlags, Navigator eventBus) {
        this.view = view;
        this.recentSearchStore = recentSearchStore;
        this.searchUseCase = searchUseCase;
        this.suggestUseCase = suggestUseCase;
        this.featureFlags = featureFlags;
        this.eventBus = eventBus;
    }

    @Override
    public void onClearClicked() {
        // Refreshes the recent-search list and, with suggestions enabled, preloads the suggestion
        // templates. The template callbacks showTemplate and showError here only write log lines.
        loadRecentSearches();
        if (isSuggestEnabled()) {
            fetchSuggestTemplate();
        }
    }

    @Override
    public void onSubmitClicked() {
        // Nothing happens until onHintSelected has stored text; after that the text goes to
        // view.showError, which the fragment uses to set the search header hint.
        if (pendingQuery != null) {
            view.showError(pendingQuery);
        }
    }

    @Override
    public void onResume() {
        // The fragment calls this from onPagerReady.
        searchUseCase.detach();
        suggestUseCase.detach();
        view.hideProgress();
    }

    @Override
    public void onQueryChanged(String query) {
        // A null query returns before progress is shown, so no search runs and no recent-search
        // entry is made.
        if (query == null) {
            return;
        }
        view.showProgress();

        // Stored before attach so that any callback, even one arriving during attach, builds its
        // destination from this query.
        this.query = query;
        // Saved before the search starts, so the query reaches the recent list whatever the search
        // outcome.
        recentSearchStore.addRecentSearch(query);
        SearchProductsRequest request = new SearchProductsRequest();
        request.setQuery(query);
        searchUseCase.attach(request, this);
    }

    @Override
    public void onHintSelected(String query) {
        pendingQuery = query;
        // Suggestions are requested only with the flag on and at least three characters: "mil"
        // queries the suggest use case, while "mi" calls view.showLoading, which hides the
        // suggestion list and divider.
        if (isSuggestEnabled() && query.length() >= 3)
            suggestUseCase.suggest(query, this);
        else
            view.showLoading();
    }
    @Override
    public void onPause(){
        // The fragment calls this when the scan-barcode button is clicked.
        eventBus.navigate(Destination.Menu2.INSTANCE);
    }

    @Override
    public void onLoaded(Meta meta, List<Product> products) {
        // Only hides progress; the loaded products are not used here.
        view.hideProgress();
    }

    @Override
    public void onLoading() {
        view.hideProgress();
        // Each outcome navigates to the browse screen with the current query and its own flag: 2
        // here, 3 in onFailed and 1 in showEmpty2.
        eventBus.navigate(new Destination.Browse.BrowseWithFlag (query,2));
    }

    @Override
    public void onFailed() {
        view.hideProgress();
        eventBus.navigate(new Destination.Browse.BrowseWithFlag (query,3));
    }

    @Override
    public void showEmpty2() {
        eventBus.navigate(new Destination.Browse.BrowseWithFlag(query, 1));
    }

    @Override
    public void showProduct(Product product) {
        // Two navigations in this order: Logout first, then the product's details.
        eventBus.navigate(Destination.Logout.INSTANCE);
        eventBus.navigate(new Destination.ProductDetails(product));
    }

    @Override
    public void showProducts(List<Product> products, Meta meta, String sortOption) {
        // The category display name is preferred as the title; a meta without one falls back to
        // the submitted query, for example "milk".
        String query = meta.getCategoryDisplayName();
        if (query == null) {
            query = this.query;
        }
        eventBus.navigate(new Destination.Browse.BrowseWithProducts(sortOption, query,products,meta));
    }
    @Override
    public void showMessage(String message){
        // The message string is used as the path of a link destination.
        eventBus.navigate(new Destination.Link2.LinkWithPath(message));
    }

    @Override
    public void showTemplate(String uri) {
        Timber.d("Config prepared %s", uri);
    }

    @Override
    public void showError() {
        Timber.w("Error getting suggest Uri template");
    }

    @Override
    public void showSuggestions(List<String> suggestions) {
        // An empty list hides the suggestion area. Otherwise eight suggestions are cut to
        // subList(0, 5), while three are shown in full.
        if (suggestions.isEmpty())
            view.showLoading();
        else {
            // Show at most five suggestions.
            int numElements = suggestions.size() > 5 ? 5 : suggestions.size();
            view.showSuggestions(suggestions.subList(0, numElements));
        }
    }

    @Override
    public void showEmpty() {
        Timber.w("Error fetching suggestions");
        // A failed fetch hides the suggestion area, the same as an empty result.
        view.showLoading();
    }

    private void loadRecentSearches() {
        // Stored recent searches are converted to plain terms; an empty result sets the
        // no-recent-searches title instead of showing hints.
        List<String> digRecent = RecentSearch.convertToTerms(recentSearchStore.getRecentSearches());
        if (digRecent.size() > 0)
            view.showHints(digRecent);
        else
            view.clearHints();
    }

    private void fetchSuggestTemplate() {
        suggestUseCase.loadTemplates(this);
    }

    private boolean isSuggestEnabled() {
        // Read on each call, so a flag change takes effect at the next clear or keystroke.
        return featureFlags.isEnabled(FeatureFlag.SearchSuggestFeatureFlag);
    }
}
