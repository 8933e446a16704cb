package com.velnerix.bbm.app.di;

import content.ContentService;
import content.ContentServiceImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes a ContentServiceImpl as a ContentService through RepositoryModule.provideBmRepository.
 * This class caches nothing.
 */
public final class ContentServiceFactory implements Factory<ContentService> {
  private final RepositoryModule module;

  private final Provider<ContentServiceImpl> requestProvider;

  public ContentServiceFactory(RepositoryModule module, Provider<ContentServiceImpl> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public ContentService get() {
    // Each call fetches an Impl and runs the module method again.
    return provideContentService(module, requestProvider.get());
  }

  public static ContentServiceFactory create(RepositoryModule module,
      Provider<ContentServiceImpl> requestProvider) {
    return new ContentServiceFactory(module, requestProvider);
  }

  /**
   * Throws NullPointerException if provideBmRepository returns null.
   */
  public static ContentService provideContentService(RepositoryModule instance, ContentServiceImpl request) {
    return Preconditions.checkNotNullFromProvides(instance.provideBmRepository(request));
  }
}
