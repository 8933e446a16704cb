/*
 * Supplies MainToolbarSet by passing the ToolbarSetForwarder from its provider through
 * SiteBuilderModule.provideSiteBuilderView, which returns the forwarder itself. The proxy method
 * checks the result with checkNotNullFromProvides. So a null forwarder ends in a
 * NullPointerException rather than an injected null.
 */
package bbm.browse.sitebuilder.di;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SiteBuilderViewFactory implements Factory<MainToolbarSet> {
  private final SiteBuilderModule module;

  private final Provider<ToolbarSetForwarder> viewProvider;

  public SiteBuilderViewFactory(SiteBuilderModule module,
      Provider<ToolbarSetForwarder> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static SiteBuilderViewFactory create(SiteBuilderModule module,
      Provider<ToolbarSetForwarder> viewProvider) {
    return new SiteBuilderViewFactory(module, viewProvider);
  }

  public static MainToolbarSet proxyProvideSiteBuilderView(SiteBuilderModule instance,
      ToolbarSetForwarder view) {
    return Preconditions.checkNotNullFromProvides(instance.provideSiteBuilderView(view));
  }

  @Override
  public MainToolbarSet get() {
    return proxyProvideSiteBuilderView(module, viewProvider.get());
  }
}
