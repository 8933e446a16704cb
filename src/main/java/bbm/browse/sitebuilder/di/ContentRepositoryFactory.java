/*
 * Supplies the GetContentUseCase bound by SiteBuilderModule.provideContentRepository, which hands
 * back the ContentLoader it is given. get reads the loader from the provider. The proxy method
 * then runs the module's result through Dagger's checkNotNullFromProvides, which throws a
 * NullPointerException if the module returns null, so no null reaches the code that receives it.
 */
package bbm.browse.sitebuilder.di;

import bbm.browse.content.ContentLoader;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import usecase.GetContentUseCase;

public final class ContentRepositoryFactory implements Factory<GetContentUseCase> {
  private final Provider<ContentLoader> contentProvider;

  private final SiteBuilderModule module;

  public ContentRepositoryFactory(SiteBuilderModule module,
      Provider<ContentLoader> contentProvider) {
    this.module = module;
    this.contentProvider = contentProvider;
  }

  public static ContentRepositoryFactory create(SiteBuilderModule module,
      Provider<ContentLoader> contentProvider) {
    return new ContentRepositoryFactory(module, contentProvider);
  }

  public static GetContentUseCase proxyProvideContentRepository(SiteBuilderModule instance,
      ContentLoader contentRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentRepository(contentRepository));
  }

  @Override
  public GetContentUseCase get() {
    return proxyProvideContentRepository(module, contentProvider.get());
  }
}
