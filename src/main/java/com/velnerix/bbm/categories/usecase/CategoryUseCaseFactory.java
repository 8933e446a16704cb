/*
 * Builds SearchCategoriesUseCase for Dagger from the same two inputs that the GetCategoryUseCase
 * factory uses: a category repository and a scheduler provider. Each call to get() asks both
 * providers again and hands the results to newInstance, which calls the constructor. create only
 * wraps the providers, and the factory keeps no other state.
 */
package com.velnerix.bbm.categories.usecase;

import app.dispatchers.SchedulerProvider;
import javax.inject.Provider;
import app.categories.repository.CategoryRepository;

import dagger.internal.Factory;

public final class CategoryUseCaseFactory implements Factory<SearchCategoriesUseCase> {
  private final Provider categoryRepositoryProvider;

  private final Provider schedulerProvider;

  public CategoryUseCaseFactory(Provider categoryRepositoryProvider,
      Provider schedulerProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SearchCategoriesUseCase get() {
    // Both casts are unchecked against the raw Provider, so a provider bound to the wrong type
    // throws ClassCastException here.
    return newInstance((CategoryRepository) categoryRepositoryProvider.get(), (SchedulerProvider) schedulerProvider.get());
  }

  public static CategoryUseCaseFactory create(
      Provider categoryRepositoryProvider,
      Provider schedulerProvider) {
    return new CategoryUseCaseFactory(categoryRepositoryProvider, schedulerProvider);
  }

  /**
   * Static path for callers that already hold both dependencies, so it skips the providers and
   * their casts.
   */
  public static SearchCategoriesUseCase newInstance(CategoryRepository categoryRepository,
      SchedulerProvider schedulerProvider) {
    return new SearchCategoriesUseCase(categoryRepository, schedulerProvider);
  }
}
