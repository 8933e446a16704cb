/*
 * Builds SearchPresenter instances for dependency injection from six providers, one per
 * constructor argument. get and createPresenter construct a new presenter on every call, pulling
 * each dependency from its provider at that moment, so nothing is cached here. create is a static
 * shortcut for the constructor.
 */
package bbm.browse.product.search.presenter;

import bbm.browse.product.search.ProductSearchContract;

import com.velnerix.bbm.app.domain.product.ProductContract;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import com.velnerix.bbm.app.l.SessionStore;
import com.velnerix.bbm.navigation.Navigator;
import com.velnerix.bbm.detail.data.TypeAheadContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenterFactory implements Factory<SearchPresenter> {
  /**
   * Providers are held rather than their values, so each dependency is resolved only when a
   * presenter is built.
   */
  private final Provider<ProductSearchContract.SearchView2> viewProvider;

  private final Provider<SessionStore> recentStoreProvider;

  private final Provider<ProductContract> searchUseCaseProvider;

  private final Provider<TypeAheadContract> suggestUseCaseProvider;

  private final Provider<FeatureFlagRepository> featureFlagsProvider;

  private final Provider<Navigator> eventBusProvider;

  public SearchPresenterFactory(
      Provider<ProductSearchContract.SearchView2> viewProvider,
      Provider<SessionStore> recentStoreProvider,
      Provider<ProductContract> searchUseCaseProvider,
      Provider<TypeAheadContract> suggestUseCaseProvider,
      Provider<FeatureFlagRepository> featureFlagsProvider,
      Provider<Navigator> eventBusProvider) {
    this.viewProvider = viewProvider;
    this.recentStoreProvider = recentStoreProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.suggestUseCaseProvider = suggestUseCaseProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Satisfies the Factory contract by delegating, so get and createPresenter behave the same.
   */
  @Override
  public SearchPresenter get() {
    return createPresenter();
  }

  public SearchPresenter createPresenter() {
    // Arguments must stay in SearchPresenter's constructor order: view, recent store, search,
    // suggest, feature flags, navigator.
    return new SearchPresenter(
        viewProvider.get(),
        recentStoreProvider.get(),
        searchUseCaseProvider.get(),
        suggestUseCaseProvider.get(),
        featureFlagsProvider.get(),
        eventBusProvider.get());
  }

  /**
   * Does the same as the constructor; callers that prefer a static method use it.
   */
  public static SearchPresenterFactory create(
      Provider<ProductSearchContract.SearchView2> viewProvider,
      Provider<SessionStore> recentStoreProvider,
      Provider<ProductContract> searchUseCaseProvider,
      Provider<TypeAheadContract> suggestUseCaseProvider,
      Provider<FeatureFlagRepository> featureFlagsProvider,
      Provider<Navigator> eventBusProvider) {
    return new SearchPresenterFactory(
        viewProvider,
        recentStoreProvider,
        searchUseCaseProvider,
        suggestUseCaseProvider,
        featureFlagsProvider,
        eventBusProvider);
  }
}
