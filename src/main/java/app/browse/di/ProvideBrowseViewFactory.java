/*
 * Supplies a ProgressView by giving the BannerCallbackAdapter from its provider to
 * BrowseModule.provideBasketView. Nothing is cached here, so each get call asks the provider again
 * and calls the module again.
 */
package app.browse.di;

import bbm.browse.view.BannerCallbackAdapter;
import bbm.browse.view.ProgressView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBrowseViewFactory implements Factory<ProgressView> {
  private final BrowseModule module;

  private final Provider<BannerCallbackAdapter> viewHostProvider;

  public ProvideBrowseViewFactory(BrowseModule module,
      Provider<BannerCallbackAdapter> viewHostProvider) {
    this.module = module;
    this.viewHostProvider = viewHostProvider;
  }

  @Override
  public ProgressView get() {
    return provideBrowseView(module, this.viewHostProvider.get());
  }

  public static ProvideBrowseViewFactory create(BrowseModule module,
      Provider<BannerCallbackAdapter> viewHostProvider) {
    return new ProvideBrowseViewFactory(module, viewHostProvider);
  }

  /**
   * Static entry point for callers that already hold the adapter. A null from provideBasketView
   * raises an exception.
   */
  public static ProgressView provideBrowseView(BrowseModule instance,
      BannerCallbackAdapter callbackAdapter) {
    return Preconditions.checkNotNullFromProvides(instance.provideBasketView(callbackAdapter));
  }
}
