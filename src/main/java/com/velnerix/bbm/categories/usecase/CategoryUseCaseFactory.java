package com.velnerix.bbm.categories.usecase;

import app.dispatchers.SchedulerProvider;
import inject.Provider2;
import app.categories.repository.CategoryRepository;

import dagger.internal.Factory;

/**
 * Builds a new SearchCategoriesUseCase on every get(). Nothing is cached, so any scoping must come
 * from the providers or the caller.
 */
public final class CategoryUseCaseFactory implements Factory<SearchCategoriesUseCase> {
  private final Provider2 categoryRepositoryProvider;

  private final Provider2 schedulerProvider;

  public CategoryUseCaseFactory(Provider2 categoryRepositoryProvider,
      Provider2 schedulerProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SearchCategoriesUseCase get() {
    // Both casts are unchecked against the raw Provider2, so a provider bound to the wrong type
    // throws ClassCastException here.
    return newInstance((CategoryRepository) categoryRepositoryProvider.get(), (SchedulerProvider) schedulerProvider.get());
  }

  public static CategoryUseCaseFactory create(
      Provider2 categoryRepositoryProvider,
      Provider2 schedulerProvider) {
    return new CategoryUseCaseFactory(categoryRepositoryProvider, schedulerProvider);
  }

  public static SearchCategoriesUseCase newInstance(CategoryRepository categoryRepository,
      SchedulerProvider schedulerProvider) {
    return new SearchCategoriesUseCase(categoryRepository, schedulerProvider);
  }
}
