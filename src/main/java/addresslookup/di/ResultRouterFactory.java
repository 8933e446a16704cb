/*
 * Supplies an AddressLookupPresenter by pulling a ResultRouter from its provider and passing it
 * through AppModule.provideResultRouter.
 */
package addresslookup.di;

import javax.inject.Provider;

import lookup.AddressLookupPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import addresspresenter.ResultRouter;

@SuppressWarnings({
"unchecked",
"rawtypes"
})
public final class ResultRouterFactory implements Factory<AddressLookupPresenter> {
  private final AppModule module;

  private final Provider<ResultRouter> providerProvider;

  public ResultRouterFactory(AppModule module, Provider<ResultRouter> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public AddressLookupPresenter get() {
    return provideResultRouter(module, providerProvider.get());
  }

  // Static creation helper that only stores the module and provider; no dependency is resolved
  // until get is called.
  public static ResultRouterFactory create(AppModule module,
      Provider<ResultRouter> provider) {
    return new ResultRouterFactory(module, provider);
  }

  public static AddressLookupPresenter provideResultRouter(AppModule instance,
      ResultRouter provider) {
    // Throws NullPointerException if provideResultRouter returns null, rather than returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideResultRouter(provider));
  }
}
