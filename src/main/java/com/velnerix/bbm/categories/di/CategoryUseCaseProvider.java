/*
 * create or the constructor stores the module and the provider. get() resolves the use case, hands
 * it to the module's provide method and null-checks the result.
 */
package com.velnerix.bbm.categories.di;

import javax.inject.Provider;

import com.velnerix.bbm.categories.usecase.SearchCategoriesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import usecases.SearchCategories;

/**
 * Supplies a SearchCategories from CategoriesModule2. It is built from the
 * SearchCategoriesUseCase that the provider yields on each get().
 */
public final class CategoryUseCaseProvider implements Factory<SearchCategories> {
    private final CategoriesModule2 module;
    private final Provider<SearchCategoriesUseCase> useCaseProvider;

    public CategoryUseCaseProvider(CategoriesModule2 module, Provider<SearchCategoriesUseCase> useCaseProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public SearchCategories get() {
        // Nothing is cached, so each call returns whatever the module builds from the provider's
        // current value.
        return proxyProvideCategoryUseCase(this.module, this.useCaseProvider.get());
    }

    public static CategoryUseCaseProvider create(CategoriesModule2 module, Provider<SearchCategoriesUseCase> useCaseProvider) {
        return new CategoryUseCaseProvider(module, useCaseProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException when the module returns null. Being
     * static, this method lets callers build the value without a factory instance.
     */
    public static SearchCategories proxyProvideCategoryUseCase(CategoriesModule2 instance, SearchCategoriesUseCase searchCategoriesUseCase) {
        return (SearchCategories) Preconditions.checkNotNullFromProvides(instance.provideSearchCategoriesUseCase(searchCategoriesUseCase));
    }
}
