/*
 * Supplies MainToolbarSet.ToolbarCallback2 through SiteBuilderModule.provideViewCallbacks, which
 * casts the SiteBuilderFragment's host activity. If the fragment has no activity, the cast gives
 * null and checkNotNullFromProvides makes get throw a NullPointerException. An activity of the
 * wrong type fails earlier, at the cast, with a ClassCastException.
 */
package bbm.browse.sitebuilder.di;

import bbm.browse.sitebuilder.view.SiteBuilderFragment;
import bbm.browse.view.MainToolbarSet;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewCallbacksFactory implements Factory<MainToolbarSet.ToolbarCallback2> {
  private final SiteBuilderModule module;

  private final Provider<SiteBuilderFragment> viewProvider;

  public ViewCallbacksFactory(SiteBuilderModule module,
      Provider<SiteBuilderFragment> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static ViewCallbacksFactory create(SiteBuilderModule module,
      Provider<SiteBuilderFragment> viewProvider) {
    return new ViewCallbacksFactory(module, viewProvider);
  }

  public static MainToolbarSet.ToolbarCallback2 proxyProvideViewCallbacks(SiteBuilderModule instance,
      SiteBuilderFragment view) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewCallbacks(view));
  }

  @Override
  public MainToolbarSet.ToolbarCallback2 get() {
    return proxyProvideViewCallbacks(module, viewProvider.get());
  }
}
