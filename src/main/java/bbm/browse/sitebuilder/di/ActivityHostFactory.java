/*
 * Supplies the FragmentNavigationHandler produced by SiteBuilderModule.provideActivityHost from
 * the SiteBuilderFragment in the held provider. The proxy method returns the module's result
 * without a null check. So get returns null when the fragment's activity is absent or isn't a
 * FragmentNavigationHandler.
 */
package bbm.browse.sitebuilder.di;

import app.navigation3.FragmentNavigationHandler;

import bbm.browse.sitebuilder.view.SiteBuilderFragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ActivityHostFactory implements Factory<FragmentNavigationHandler> {
  private final SiteBuilderModule module;

  private final Provider<SiteBuilderFragment> viewProvider;

  public ActivityHostFactory(SiteBuilderModule module,
      Provider<SiteBuilderFragment> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static ActivityHostFactory create(SiteBuilderModule module,
      Provider<SiteBuilderFragment> viewProvider) {
    return new ActivityHostFactory(module, viewProvider);
  }

  public static FragmentNavigationHandler proxyProvideActivityHost(SiteBuilderModule instance,
      SiteBuilderFragment view) {
    return instance.provideActivityHost(view);
  }

  @Override
  public FragmentNavigationHandler get() {
    return proxyProvideActivityHost(module, viewProvider.get());
  }
}
