/*
 * Supplies a GetContentUseCase by taking a ContentLoader from its provider and handing it to
 * HomeModule.provideUseCase.
 */
package app.home;

import bbm.browse.content.ContentLoader;

import javax.inject.Provider;

import usecase.GetContentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
"unchecked",
"rawtypes"
})
public final class BrowseContentFactory implements Factory<GetContentUseCase> {
  private final HomeModule module;

  private final Provider<ContentLoader> contentLoaderProvider;

  public BrowseContentFactory(HomeModule module, Provider<ContentLoader> contentLoaderProvider) {
    this.module = module;
    this.contentLoaderProvider = contentLoaderProvider;
  }

  @Override
  public GetContentUseCase get() {
    // Fetches a ContentLoader on each call, so the loader's lifetime follows the provider's scope
    // rather than this factory.
    return provideBrowseContent(module, contentLoaderProvider.get());
  }

  public static BrowseContentFactory create(HomeModule module,
      Provider<ContentLoader> contentLoaderProvider) {
    return new BrowseContentFactory(module, contentLoaderProvider);
  }

  public static GetContentUseCase provideBrowseContent(HomeModule instance,
      ContentLoader contentLoader) {
    // Raises a NullPointerException if provideUseCase returns null; otherwise the same reference
    // is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideUseCase(contentLoader));
  }
}
