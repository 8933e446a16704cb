package com.velnerix.bbm.categories.usecase;

import app.dispatchers.SchedulerProvider;
import app.categories.repository.CategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns a fresh SearchCategoriesUseCase on each get(). The repository and scheduler provider are
 * read from their providers at that moment, not when the factory is built.
 */
public final class CategoryRepositoryFactory implements Factory<SearchCategoriesUseCase> {
  private final Provider<CategoryRepository> apiServiceProvider;

  private final Provider<SchedulerProvider> httpClientProvider;

  public CategoryRepositoryFactory(
      Provider<CategoryRepository> apiServiceProvider,
      Provider<SchedulerProvider> httpClientProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public SearchCategoriesUseCase get() {
    // Argument order matches the use case's constructor: repository first, then scheduler
    // provider.
    return new SearchCategoriesUseCase(apiServiceProvider.get(), httpClientProvider.get());
  }

  public static CategoryRepositoryFactory create(
      Provider<CategoryRepository> apiServiceProvider,
      Provider<SchedulerProvider> httpClientProvider) {
    return new CategoryRepositoryFactory(apiServiceProvider, httpClientProvider);
  }
}
