/*
 * Supplies the ProductLinksView that SiteBuilderModule.provideActivityListener takes from the
 * SiteBuilderFragment's host activity. The proxy method passes the result back unchecked. So get
 * yields null whenever that activity is missing or doesn't implement ProductLinksView.
 */
package bbm.browse.sitebuilder.di;

import app.productlinks.view.ProductLinksView;

import bbm.browse.sitebuilder.view.SiteBuilderFragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ActivityListenerFactory implements Factory<ProductLinksView> {
  private final SiteBuilderModule module;

  private final Provider<SiteBuilderFragment> viewProvider;

  public ActivityListenerFactory(SiteBuilderModule module,
      Provider<SiteBuilderFragment> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static ActivityListenerFactory create(SiteBuilderModule module,
      Provider<SiteBuilderFragment> viewProvider) {
    return new ActivityListenerFactory(module, viewProvider);
  }

  public static ProductLinksView proxyProvideActivityListener(SiteBuilderModule instance,
      SiteBuilderFragment view) {
    return instance.provideActivityListener(view);
  }

  @Override
  public ProductLinksView get() {
    return proxyProvideActivityListener(module, viewProvider.get());
  }
}
