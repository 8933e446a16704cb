/*
 * Fills in a ProductSearchFragment's dependencies by assigning each value straight to the matching
 * field, with one static method per field. The methods do no null checks, have no required order
 * and don't depend on each other. Each call replaces whatever the field held before. Because the
 * assignments reach the fields directly, those fields must stay visible from this package.
 */
package bbm.browse.product.search.view;

import app.query.stream.QueryRelay;
import app.search.adapter.RecentSearchesContract;
import app.search.adapter.SuggestContract;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.StatusView;

import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import dagger.MembersInjector;

import app.di.search.SearchPresenterContract;

public abstract class SearchViewInjector implements MembersInjector<ProductSearchFragment> {
    public static void injectFeatureFlagsRepository(ProductSearchFragment injector, FeatureFlagRepository featureFlagsRepository) {
        injector.featureFlagsRepository = featureFlagsRepository;
    }

    public static void injectMainToolbarSetter(ProductSearchFragment injector, MainToolbarSet mainToolbarSetter) {
        injector.mainToolbarSetter = mainToolbarSetter;
    }

    /**
     * The fragment's presenter field receives the SearchPresenterContract.
     */
    public static void injectPresenter(ProductSearchFragment injector, SearchPresenterContract presenter) {
        injector.presenter = presenter;
    }

    public static void injectRecentSearchesAdapter(ProductSearchFragment injector, RecentSearchesContract recentSearchesAdapter) {
        injector.recentSearchesAdapter = recentSearchesAdapter;
    }

    /**
     * The QueryRelay is stored in the field named searchEventsBus, and the fragment keeps the
     * exact reference it is given.
     */
    public static void injectSearchEventsBus(ProductSearchFragment injector, QueryRelay searchEventsBus) {
        injector.searchEventsBus = searchEventsBus;
    }

    public static void injectSearchHeaderAdapterDelegate(ProductSearchFragment injector, StatusView searchHeaderAdapterDelegate) {
        injector.searchHeaderAdapterDelegate = searchHeaderAdapterDelegate;
    }

    public static void injectSearchSuggestAdapter(ProductSearchFragment injector, SuggestContract searchSuggestAdapter) {
        injector.searchSuggestAdapter = searchSuggestAdapter;
    }
}
