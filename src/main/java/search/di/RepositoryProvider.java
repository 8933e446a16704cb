/*
 * Dagger factory that gets a SearchPresenterContract by passing a SearchPresenter to
 * SearchProvidersModule.providePresenter. get() resolves the presenter provider on every call and
 * hands the result to the static method, which rejects a null result from the module.
 */
package search.di;

import app.di.search.SearchPresenter;
import app.di.search.SearchPresenterContract;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryProvider implements Factory<SearchPresenterContract> {
  private final SearchProvidersModule module;

  private final Provider<SearchPresenter> provider;

  public RepositoryProvider(SearchProvidersModule module,
      Provider<SearchPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RepositoryProvider create(SearchProvidersModule module,
      Provider<SearchPresenter> provider) {
    return new RepositoryProvider(module, provider);
  }

  public static SearchPresenterContract provideRepository(SearchProvidersModule module,
      SearchPresenter provider) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(provider));
  }

  @Override
  public SearchPresenterContract get() {
    return provideRepository(module, provider.get());
  }
}
