/*
 * Supplies ContentScreen by passing the CategoryPagePresenter from its provider, which is held
 * under the name viewProvider, through SiteBuilderModule.provideTracker, which returns the
 * presenter itself. The proxy method applies checkNotNullFromProvides, so a null presenter raises
 * a NullPointerException instead of yielding a null ContentScreen.
 */
package bbm.browse.sitebuilder.di;

import app.presenter.contract.ContentScreen;

import javax.inject.Provider;

import categorypage.CategoryPagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackerFactory implements Factory<ContentScreen> {
  private final SiteBuilderModule module;

  private final Provider<CategoryPagePresenter> viewProvider;

  public TrackerFactory(SiteBuilderModule module,
      Provider<CategoryPagePresenter> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static TrackerFactory create(SiteBuilderModule module,
      Provider<CategoryPagePresenter> viewProvider) {
    return new TrackerFactory(module, viewProvider);
  }

  public static ContentScreen proxyProvideTracker(SiteBuilderModule instance,
      CategoryPagePresenter tracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideTracker(tracker));
  }

  @Override
  public ContentScreen get() {
    return proxyProvideTracker(module, viewProvider.get());
  }
}
