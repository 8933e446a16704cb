/*
 * Builds a bbm.browse.view.ProgressView from a BannerCallbackAdapter via
 * AccountFragmentModule.provideBasketSetter.
 */
package app.di.account;

import bbm.browse.view.BannerCallbackAdapter;
import bbm.browse.view.ProgressView;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBrowseViewFactory implements Factory<ProgressView> {
  private final AccountFragmentModule module;

  private final Provider<BannerCallbackAdapter> adapterProvider;

  public ProvideBrowseViewFactory(AccountFragmentModule module,
      Provider<BannerCallbackAdapter> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  /**
   * The adapter is fetched and the module invoked anew on each call, and nothing is stored.
   */
  @Override
  public ProgressView get() {
    return provideBrowseView(module, adapterProvider.get());
  }

  public static ProvideBrowseViewFactory create(AccountFragmentModule module,
      Provider<BannerCallbackAdapter> adapterProvider) {
    return new ProvideBrowseViewFactory(module, adapterProvider);
  }

  /**
   * A null from provideBasketSetter produces a NullPointerException instead of a null binding.
   */
  public static ProgressView provideBrowseView(AccountFragmentModule instance,
      BannerCallbackAdapter adapter) {
    return Preconditions.checkNotNullFromProvides(instance.provideBasketSetter(adapter));
  }
}
