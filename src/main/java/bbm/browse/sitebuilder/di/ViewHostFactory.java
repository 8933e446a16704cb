/*
 * Supplies ArticleScreen, which SiteBuilderModule.provideViewHost fills with the
 * SiteBuilderFragment it receives, so within one get the article screen and the provided fragment
 * are one object. get reads the fragment from the provider and checks the module's result with
 * checkNotNullFromProvides, which throws a NullPointerException on null.
 */
package bbm.browse.sitebuilder.di;

import app.presenter.contract.ArticleScreen;

import bbm.browse.sitebuilder.view.SiteBuilderFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewHostFactory implements Factory<ArticleScreen> {
  private final SiteBuilderModule module;

  private final Provider<SiteBuilderFragment> viewProvider;

  public ViewHostFactory(SiteBuilderModule module,
      Provider<SiteBuilderFragment> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static ViewHostFactory create(SiteBuilderModule module,
      Provider<SiteBuilderFragment> viewProvider) {
    return new ViewHostFactory(module, viewProvider);
  }

  public static ArticleScreen proxyProvideViewHost(SiteBuilderModule instance,
      SiteBuilderFragment view) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewHost(view));
  }

  @Override
  public ArticleScreen get() {
    return proxyProvideViewHost(module, viewProvider.get());
  }
}
