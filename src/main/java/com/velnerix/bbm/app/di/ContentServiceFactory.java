/*
 * Turns a BmRepositoryImpl from its Provider into a ContentService. get() fetches the
 * implementation and passes it to the static provision method together with the module.
 */
package com.velnerix.bbm.app.di;

import content.ContentService;
import content.BmRepositoryImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes a BmRepositoryImpl as a ContentService through RepositoryModule.provideBmRepository.
 * This class caches nothing.
 */
public final class ContentServiceFactory implements Factory<ContentService> {
  private final RepositoryModule module;

  private final Provider<BmRepositoryImpl> requestProvider;

  public ContentServiceFactory(RepositoryModule module, Provider<BmRepositoryImpl> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public ContentService get() {
    // The Provider is asked on every call, so any reuse of BmRepositoryImpl depends on that
    // Provider.
    return provideContentService(module, requestProvider.get());
  }

  public static ContentServiceFactory create(RepositoryModule module,
      Provider<BmRepositoryImpl> requestProvider) {
    return new ContentServiceFactory(module, requestProvider);
  }

  public static ContentService provideContentService(RepositoryModule instance, BmRepositoryImpl request) {
    // If provideBmRepository returns null, this throws instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideBmRepository(request));
  }
}
