/*
 * Supplies GetCategoryUseCase instances for Dagger. Each call to get() reads a repository and a
 * scheduler from the two stored providers and passes them to newInstance, so every call builds a
 * new use case. create wraps the two providers, and newInstance builds a use case directly when
 * the caller already has both objects.
 */
package com.velnerix.bbm.categories.usecase;

import app.dispatchers.SchedulerProvider;
import javax.inject.Provider;
import app.categories.repository.CategoryRepository;

import dagger.internal.Factory;

public final class CategoryListUseCaseFactory implements Factory<GetCategoryUseCase> {
  private final Provider categoryRepositoryProvider;

  private final Provider schedulerProvider;

  public CategoryListUseCaseFactory(Provider categoryRepositoryProvider,
      Provider schedulerProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetCategoryUseCase get() {
    // Both casts are unchecked against the raw Provider, so a binding of the wrong type fails here
    // with ClassCastException.
    return newInstance((CategoryRepository) categoryRepositoryProvider.get(), (SchedulerProvider) schedulerProvider.get());
  }

  public static CategoryListUseCaseFactory create(
      Provider categoryRepositoryProvider,
      Provider schedulerProvider) {
    return new CategoryListUseCaseFactory(categoryRepositoryProvider, schedulerProvider);
  }

  public static GetCategoryUseCase newInstance(CategoryRepository categoryRepository,
      SchedulerProvider schedulerProvider) {
    return new GetCategoryUseCase(categoryRepository, schedulerProvider);
  }
}
