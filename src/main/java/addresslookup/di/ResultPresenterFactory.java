/*
 * Produces an AddressLookupView from the AddressLookupFragment supplied by its provider. The
 * choice of object is delegated to AppModule.provideResultPresenter.
 */
package addresslookup.di;

import app.addresslookup.view.AddressLookupFragment;

import javax.inject.Provider;

import lookup.AddressLookupView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
"unchecked",
"rawtypes"
})
public final class ResultPresenterFactory implements Factory<AddressLookupView> {
  private final AppModule module;

  // Read lazily in get, so the fragment instance is whatever the provider returns at the moment of
  // injection.
  private final Provider<AddressLookupFragment> fragmentProvider;

  public ResultPresenterFactory(AppModule module,
      Provider<AddressLookupFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AddressLookupView get() {
    return provideResultPresenter(module, fragmentProvider.get());
  }

  public static ResultPresenterFactory create(AppModule module,
      Provider<AddressLookupFragment> fragmentProvider) {
    return new ResultPresenterFactory(module, fragmentProvider);
  }

  public static AddressLookupView provideResultPresenter(AppModule instance,
      AddressLookupFragment fragment) {
    // A null returned by the module stops injection with a NullPointerException instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideResultPresenter(fragment));
  }
}
