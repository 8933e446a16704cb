/*
 * Supplies a BaseMatchAdapter by retrieving a MatchAdapter from its provider and routing it
 * through AppModule.provideLookupAdapter, which decides the returned value.
 */
package addresslookup.di;

import bbm.addresslookup.view.adapter.BaseMatchAdapter;
import bbm.addresslookup.view.adapter.MatchAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
"unchecked",
"rawtypes"
})
public final class LookupAdapterFactory implements Factory<BaseMatchAdapter> {
  private final AppModule module;

  private final Provider<MatchAdapter> providerProvider;

  public LookupAdapterFactory(AppModule module, Provider<MatchAdapter> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public BaseMatchAdapter get() {
    // Each call reads the provider again, so whether the adapter is shared depends on the
    // provider's own scoping.
    return provideLookupAdapter(module, providerProvider.get());
  }

  public static LookupAdapterFactory create(AppModule module,
      Provider<MatchAdapter> provider) {
    return new LookupAdapterFactory(module, provider);
  }

  public static BaseMatchAdapter provideLookupAdapter(AppModule instance,
      MatchAdapter provider) {
    // Rejects a null from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLookupAdapter(provider));
  }
}
