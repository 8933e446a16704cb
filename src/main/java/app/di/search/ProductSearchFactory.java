/*
 * Builds a SearchPresenter from eight injected dependencies by calling its constructor directly
 * rather than going through a module. get() pulls each dependency from its provider, casts it to
 * the matching constructor parameter type and hands all eight to newInstance, so every call yields
 * a new presenter. Unlike the module factories, no null check is applied to the arguments or the
 * result.
 */
package app.di.search;

import bbm.browse.product.search.analytics.SearchAnalytics;

import javax.inject.Provider;

import com.velnerix.bbm.app.domain.usecase.product.ProductImportUseCase;
import com.velnerix.bbm.app.mapper.UrlTrackingParams;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import com.velnerix.bbm.searchsuggest.domain.usecase.SearchSuggestUseCase;

import dagger.internal.Factory;

import app.navigation3.FragmentNavigationHandler;

import app.storage.PreferencesManager;


public final class ProductSearchFactory implements Factory {
    /**
     * What each provider yields is fixed by the casts in get(): queryProvider the SearchView,
     * suggestProvider the PreferencesManager, searchUseCaseProvider the ProductImportUseCase,
     * suggestUseCaseProvider the SearchSuggestUseCase, analyticsProvider the SearchAnalytics,
     * cartProvider the FragmentNavigationHandler, mapperProvider the UrlTrackingParams and
     * featureFlagsProvider the FeatureFlagRepository.
     */
    private final Provider analyticsProvider;
    private final Provider cartProvider;
    private final Provider featureFlagsProvider;
    private final Provider mapperProvider;
    private final Provider queryProvider;
    private final Provider searchUseCaseProvider;
    private final Provider suggestProvider;
    private final Provider suggestUseCaseProvider;

    /**
     * Arguments are positional and all raw, so swapped providers still compile; since the eight
     * types differ, a swap shows up as a ClassCastException on the first get().
     */
    public ProductSearchFactory(Provider queryProvider, Provider suggestProvider, Provider searchUseCaseProvider, Provider suggestUseCaseProvider, Provider analyticsProvider, Provider cartProvider, Provider mapperProvider, Provider featureFlagsProvider) {
        this.queryProvider = queryProvider;
        this.suggestProvider = suggestProvider;
        this.searchUseCaseProvider = searchUseCaseProvider;
        this.suggestUseCaseProvider = suggestUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.cartProvider = cartProvider;
        this.mapperProvider = mapperProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    public static ProductSearchFactory create(Provider queryProvider, Provider suggestProvider, Provider searchUseCaseProvider, Provider suggestUseCaseProvider, Provider analyticsProvider, Provider cartProvider, Provider mapperProvider, Provider featureFlagsProvider) {
        return new ProductSearchFactory(queryProvider, suggestProvider, searchUseCaseProvider, suggestUseCaseProvider, analyticsProvider, cartProvider, mapperProvider, featureFlagsProvider);
    }

    /**
     * The parameter named searchRepository receives the SearchView; arguments reach the
     * constructor in the same order.
     */
    public static SearchPresenter newInstance(SearchView searchRepository, PreferencesManager preferencesManager, ProductImportUseCase productImportUseCase, SearchSuggestUseCase searchSuggestUseCase, SearchAnalytics searchAnalytics, FragmentNavigationHandler fragmentNavigationHandler, UrlTrackingParams urlTrackingParams, FeatureFlagRepository featureFlagRepository) {
        return new SearchPresenter(searchRepository, preferencesManager, productImportUseCase, searchSuggestUseCase, searchAnalytics, fragmentNavigationHandler, urlTrackingParams, featureFlagRepository);
    }

    @Override
    public SearchPresenter get() {
        // Java evaluates arguments left to right, so the providers are queried in constructor
        // order, and one that throws stops the rest from being called.
        return newInstance((SearchView) this.queryProvider.get(), (PreferencesManager) this.suggestProvider.get(), (ProductImportUseCase) this.searchUseCaseProvider.get(), (SearchSuggestUseCase) this.suggestUseCaseProvider.get(), (SearchAnalytics) this.analyticsProvider.get(), (FragmentNavigationHandler) this.cartProvider.get(), (UrlTrackingParams) this.mapperProvider.get(), (FeatureFlagRepository) this.featureFlagsProvider.get());
    }
}
